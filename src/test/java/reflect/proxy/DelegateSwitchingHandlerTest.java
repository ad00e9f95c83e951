/*
 * Drives a State proxy through DelegateSwitchingHandler: calls go to the current delegate, and
 * returning a listed class swaps in a new instance of it.
 */
package reflect.proxy;

import static org.junit.Assert.*;
import java.lang.reflect.Proxy;
import java.util.List;
import org.junit.Test;

public class DelegateSwitchingHandlerTest {
	public interface State { Object next(); void gone(); void fail(); }
	public static class A { public Object next() { return B.class; } }
	public static class B { public Object next() { return "b"; } public void fail() { throw new IllegalStateException(); } }
	public static class C { public C(int x) { } }
	static final Class[] NONE = {};
	@Test
	public void switchesOnReturnedClass() {
		DelegateSwitchingHandler h = new DelegateSwitchingHandler(List.of(A.class, B.class), A.class, NONE, NONE);
		State s = (State) Proxy.newProxyInstance(State.class.getClassLoader(), new Class[]{State.class}, h);
		assertEquals(B.class, s.next());
		assertEquals("b", s.next());
		assertTrue(h.current instanceof B);
		// gone is on neither delegate and fails with ProxyException; B's own exception from fail
		// passes through unwrapped.
		assertThrows(ProxyException.class, s::gone);
		assertThrows(IllegalStateException.class, s::fail);
		// Construction fails for C, which has only an int constructor, and for a start class not
		// in the list.
		assertThrows(RuntimeException.class, () -> new DelegateSwitchingHandler(List.of(A.class, C.class), A.class, NONE, NONE));
		assertThrows(RuntimeException.class, () -> new DelegateSwitchingHandler(List.of(A.class), B.class, NONE, NONE));
	}
}
