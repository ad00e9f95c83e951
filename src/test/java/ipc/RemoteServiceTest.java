/*
 * Pins RemoteService.DESCRIPTOR to its expected constant value.
 */
package ipc;
import static org.junit.Assert.*;
import org.junit.Test;

public class RemoteServiceTest {
	@Test
	public void descriptorIsTheBlankName() {
		assertEquals("", RemoteService.DESCRIPTOR);
	}
}
