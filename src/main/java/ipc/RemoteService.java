/*
 * Binder interface whose descriptor string has '$' characters turned into dots.
 */
package ipc;

import android.os.IInterface;

import obfuse.NPStringFog;

public interface RemoteService extends IInterface {

    String DESCRIPTOR = NPStringFog.decode("")
            .replace('$', '.');

}
