/*
 * Routes calls made on a dynamic proxy to one of several delegate objects and lets the proxy
 * change which delegate is active. The constructor builds one delegate per listed class through a
 * constructor with the given parameter types and stores each under its class. It then makes the
 * initial delegate current and runs its hook through attach. Each later call returns the current
 * delegate, switches delegates by a Class argument, or is forwarded by name and parameter types to
 * the current delegate, where a Class result that is a stored key also switches. Both switch paths
 * run detach on the old delegate before attach on the new one, under the handler's monitor.
 */
package reflect.proxy;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import app.view.util.ViewStateHelper;
import obfuse.NPStringFog;

public final class DelegateSwitchingHandler implements InvocationHandler {
    public static final Logger logger = Logger.getLogger(DelegateSwitchingHandler.class.getName());
    /**
     * Keyed by each class from the interfaces list and valued by the instance built from it;
     * filled in the constructor.
     */
    public final ConcurrentHashMap delegates;
    /**
     * The delegate that forwarded calls go to; read and replaced inside blocks synchronized on
     * this handler.
     */
    public Object current;

    public DelegateSwitchingHandler(List<Class> interfaces, Class<?> initialInterface, Class<?>[] ctorParamTypes, Object[] ctorParamValues) {
        this.delegates = new ConcurrentHashMap();

        logger.fine(NPStringFog.decode("") + initialInterface);

        // 实例化所有Delegate类
        for (Class intf : interfaces) {
            try {
                // Every listed class needs a public constructor with exactly ctorParamTypes; a
                // missing constructor or a failing instantiation aborts construction with a
                // RuntimeException.
                Constructor ctor = intf.getConstructor(ctorParamTypes);
                Object proxy = ctor.newInstance(ctorParamValues);
                logger.fine(NPStringFog.decode("") + proxy.getClass().getName());
                // A class listed twice overwrites the earlier instance, so only the last one built
                // is kept.
                this.delegates.put(intf, proxy);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(NPStringFog.decode("") + intf.getName() + NPStringFog.decode("") + e, e);
            } catch (Exception e) {
                throw new RuntimeException(NPStringFog.decode("") + intf.getName() + NPStringFog.decode("") + e, e);
            }
        }

        // 设置当前Delegate为初始Delegate，并调用其无参回调方法
        if (!this.delegates.containsKey(initialInterface)) {
            // The initial class must be one of the listed classes, otherwise construction fails
            // before any hook runs.
            throw new RuntimeException(ViewStateHelper.buildMessage(initialInterface, NPStringFog.decode("")));
        } else {
            this.current = this.delegates.get(initialInterface);
            synchronized (this) {
                attach(this.current);
            }
        }
    }

    /**
     * Looks up a public no-argument method by a fixed name on the delegate's runtime class and
     * invokes it. A delegate without that method is skipped with only a log entry, while any other
     * failure, including an exception thrown by the hook, becomes a ProxyException.
     */
    public static void attach(Object delegate) {
        logger.fine(NPStringFog.decode("") + delegate.getClass().getName());

        try {
            Method method = delegate.getClass().getMethod(NPStringFog.decode(""));
            method.invoke(delegate);
        } catch (NoSuchMethodException e) {
            logger.finer(NPStringFog.decode("") + delegate.getClass().getName());
        } catch (Exception e) {
            throw new ProxyException(NPStringFog.decode("") + delegate.getClass().getName() + NPStringFog.decode("") + e, e);
        }
    }

    /**
     * Uses the same lookup-and-invoke scheme as attach with its own method name, and runs on the
     * outgoing delegate before a switch.
     */
    public static void detach(Object delegate) {
        logger.finer(NPStringFog.decode("") + delegate.getClass().getName());
        try {
            Method method = delegate.getClass().getMethod(NPStringFog.decode(""));
            method.invoke(delegate);
        } catch (NoSuchMethodException e) {
            logger.finer(NPStringFog.decode("") + delegate.getClass().getName());
        } catch (Exception e) {
            throw new ProxyException(NPStringFog.decode("") + delegate.getClass().getName() + NPStringFog.decode("") + e, e);
        }
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object result;
        synchronized (this) {
            // A matching no-argument control method is answered by the handler itself and never
            // reaches a delegate.
            if (NPStringFog.decode("").equals(method.getName()) && method.getParameterTypes().length == 0) {
                return this.current;
            }

            // 切换Delegate
            if (NPStringFog.decode("").equals(method.getName()) && method.getParameterTypes().length == 1 && args.length == 1 && args[0] != null && args[0] instanceof Class) {
                // A one-argument control method whose argument is a Class switches delegates; an
                // unknown class throws a ProxyException and leaves the current delegate unchanged.
                Object delegate = this.delegates.get(args[0]);
                if (delegate == null) {
                    throw new ProxyException("" + args[0]);
                }

                logger.finer(NPStringFog.decode("") + delegate.getClass().getName());

                // 释放当前Delegate，之后应用切换，并调用切换后Delegate的回调方法
                detach(this.current);
                // Assigned between detach and attach, so if detach throws, current still points to
                // the old delegate.
                this.current = delegate;
                attach(delegate);
                return null;
            }

            // 调用当前Delegate的方法并返回其返回值。如果返回值类型为Class，且在Delegate Map中找到则切换Delegate
            Method targetMethod = this.resolveMethod(method);
            logger.fine("" + targetMethod.toString());
            try {
                // Matching is by name and parameter types on the current delegate's class.
                // Unwrapping InvocationTargetException rethrows the delegate's own exception to
                // the proxy caller.
                result = targetMethod.invoke(this.current, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            // A method that returns one of the constructor's listed classes makes that delegate
            // current after the call, and the Class is still returned to the caller.
            if (result != null && result instanceof Class && this.delegates.containsKey((Class) result)) {
                logger.fine(NPStringFog.decode("") + ((Class) result).getName());
                // 释放当前Delegate，之后应用切换，并调用切换后Delegate的回调方法
                detach(this.current);
                this.current = this.delegates.get(result);
                attach(this.current);
            }
        }
        return result;
    }

    /**
     * 查找当前Delegate中需要执行的方法
     *
     * @param method 需要执行的方法
     * @return 当前Delegate中需要执行的方法
     */
    public final Method resolveMethod(Method method) {
        try {
            // getMethod finds only public methods, including inherited ones; no match throws a
            // ProxyException naming the delegate class and the method.
            return current.getClass().getMethod(method.getName(), method.getParameterTypes());
        } catch (NoSuchMethodException e) {
            throw new ProxyException(NPStringFog.decode("") + this.current.getClass().getName() + NPStringFog.decode("") + method.getName() + NPStringFog.decode(""));
        }
    }
}
