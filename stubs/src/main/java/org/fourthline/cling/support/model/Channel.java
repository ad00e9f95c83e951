// Stand-in for Cling's org.fourthline.cling.support.model.Channel.
package org.fourthline.cling.support.model;

public enum Channel {
    Master
}
