/*
 * Subclass of relay.RequestConfig that adds no members.
 */
package app.relay;

import relay.RequestConfig;

public class NtpClient extends RequestConfig {
}
