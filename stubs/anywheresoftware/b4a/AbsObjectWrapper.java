// Stand-in for anywheresoftware.b4a.AbsObjectWrapper, the B4A base of every object wrapper (holds the wrapped object).
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
    private T object;

    /** The wrapped object; throws when there is none, as B4A does. */
    public T getObject() {
        if (object == null) throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
        return object;
    }

    public T getObjectOrNull() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    /** Sets obj (unwrapped when it is itself a wrapper) as the wrapper's object and returns the wrapper. */
    @SuppressWarnings("unchecked")
    public static <W> W ConvertToWrapper(W wrapper, Object obj) {
        if (obj instanceof AbsObjectWrapper) obj = ((AbsObjectWrapper<?>) obj).getObjectOrNull();
        ((AbsObjectWrapper<Object>) wrapper).setObject(obj);
        return wrapper;
    }
}
