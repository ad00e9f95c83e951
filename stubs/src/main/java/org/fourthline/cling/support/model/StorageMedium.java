// Stand-in for Cling's org.fourthline.cling.support.model.StorageMedium.
package org.fourthline.cling.support.model;

public enum StorageMedium {
    UNKNOWN
}
