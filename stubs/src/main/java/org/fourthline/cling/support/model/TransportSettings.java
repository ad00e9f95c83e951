// Stand-in for Cling's org.fourthline.cling.support.model.TransportSettings (play mode and quality are not modelled).
package org.fourthline.cling.support.model;

public class TransportSettings {
}
