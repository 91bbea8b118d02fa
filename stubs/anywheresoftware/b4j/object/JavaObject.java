// Stand-in for anywheresoftware.b4j.object.JavaObject, B4X's JavaObject library: calls methods by reflection and
// creates interface proxies whose calls raise <prefix>_event(methodName, args).
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** Wraps the context (the Activity when there is one). */
    public JavaObject InitializeContext(BA ba) {
        setObject(ba.activity != null ? ba.activity : ba.context);
        return this;
    }

    public Object RunMethod(String method, Object[] params) throws Exception {
        if (params == null) params = new Object[0];
        Object o = getObject();
        Class<?> c = o.getClass();
        for (Method m : c.getMethods()) {
            if (m.getName().equals(method) && fits(m.getParameterTypes(), params)) {
                try {
                    m.setAccessible(true); // public methods of non-public classes (e.g. ContentResolver implementations)
                    return m.invoke(o, params);
                } catch (InvocationTargetException e) {
                    Throwable t = e.getCause();
                    throw t instanceof Exception ? (Exception) t : new RuntimeException(t);
                }
            }
        }
        throw new NoSuchMethodException(c.getName() + "." + method + " with " + params.length + " arguments");
    }

    public JavaObject RunMethodJO(String method, Object[] params) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(RunMethod(method, params));
        return jo;
    }

    /** A proxy of the interface whose calls raise <eventPrefix>_event(methodName, args) through ba. */
    public Object CreateEvent(BA ba, String interfaceName, String eventPrefix, Object defaultReturn) throws ClassNotFoundException {
        Class<?> itf = Class.forName(interfaceName);
        String event = eventPrefix.toLowerCase() + "_event";
        return Proxy.newProxyInstance(itf.getClassLoader(), new Class<?>[]{itf}, (proxy, m, args) -> {
            if (m.getDeclaringClass() == Object.class) {
                if (m.getName().equals("equals")) return proxy == args[0];
                if (m.getName().equals("hashCode")) return System.identityHashCode(proxy);
                return "JavaObject event proxy " + event;
            }
            Object r = ba.raiseEvent(proxy, event, m.getName(), args == null ? new Object[0] : args);
            if (r == null) r = defaultReturn;
            if (r == null && m.getReturnType().isPrimitive() && m.getReturnType() != void.class)
                throw new IllegalStateException(event + " returned null for " + m);
            return r;
        });
    }

    private static boolean fits(Class<?>[] types, Object[] params) {
        if (types.length != params.length) return false;
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i];
            Object p = params[i];
            if (p == null) {
                if (t.isPrimitive()) return false;
            } else if (!box(t).isInstance(p)) return false;
        }
        return true;
    }

    private static Class<?> box(Class<?> t) {
        if (!t.isPrimitive()) return t;
        if (t == int.class) return Integer.class;
        if (t == long.class) return Long.class;
        if (t == boolean.class) return Boolean.class;
        if (t == double.class) return Double.class;
        if (t == float.class) return Float.class;
        if (t == short.class) return Short.class;
        if (t == byte.class) return Byte.class;
        return Character.class;
    }
}
