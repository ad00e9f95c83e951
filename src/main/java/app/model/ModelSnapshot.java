/*
 * Holds a flat record of public mutable fields with no methods, so callers read and write them
 * directly; each string field starts from an NPStringFog.decode call and each numeric field starts
 * at zero.
 */
package app.model;

import obfuse.NPStringFog;

/**
 * Implementing Cloneable lets Object.clone copy an instance field by field instead of throwing
 * CloneNotSupportedException.
 */
public final class ModelSnapshot implements Cloneable {

    public String key = NPStringFog.decode("");
    public String name = NPStringFog.decode("");
    public String title = NPStringFog.decode("");
    public String label = NPStringFog.decode("");
    public String summary = NPStringFog.decode("");
    public String details = NPStringFog.decode("");
    public String category = NPStringFog.decode("");
    public String source = NPStringFog.decode("");
    public String tag = NPStringFog.decode("");
    public int code = 0;
    public String note = NPStringFog.decode("");
    public long size = 0;
    public int flags = 0;
    public String extra = NPStringFog.decode("");
    public String payload = NPStringFog.decode("");
    public String reference = NPStringFog.decode("");
    public long updatedTime = 0;
    public int count = 0;
}
