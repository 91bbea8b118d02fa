// Stand-in for anywheresoftware.b4a.BA, the B4A runtime's per-class context: sub table, event dispatch,
// resumable subs, conversion helpers. Everything runs on the Android main Looper.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class BA {
    public static Application applicationContext;
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

    public Context context;
    public Activity activity;
    public Object eventsTarget;
    public HashMap<String, Method> htSubs;
    public String className;
    private Exception lastException;

    /** A sub's BA: takes context and activity from the parent (or the application when there is none). */
    public BA(BA parent, Object owner, HashMap<String, Method> htSubs, String className) {
        this.eventsTarget = owner;
        this.htSubs = htSubs;
        this.className = className;
        if (parent != null) {
            context = parent.context;
            activity = parent.activity;
        } else {
            context = applicationContext;
        }
    }

    /** The root BA of an Activity. */
    public BA(Activity activity, Object owner, String className) {
        this.activity = activity;
        this.context = activity;
        this.eventsTarget = owner;
        this.className = className;
        applicationContext = activity.getApplication();
        waiting.clear(); // a new start: nothing of an earlier run waits any more
        resultCallbacks.clear();
        if (handler.getLooper() != Looper.getMainLooper()) handler = new Handler(Looper.getMainLooper());
        if (owner != null) loadHtSubs(owner.getClass());
    }

    /** Maps every public method named _xxx to the key xxx (lower case). */
    public void loadHtSubs(Class<?> cls) {
        if (htSubs == null) htSubs = new HashMap<String, Method>();
        for (Method m : cls.getMethods()) {
            String n = m.getName();
            if (n.startsWith("_") && n.length() > 1) htSubs.put(n.substring(1).toLowerCase(), m);
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase());
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Resumes a sub waiting for the event, else calls the mapped sub, else the owner's callSub. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwIfMissing, Object... params) {
        String name = event.toLowerCase();
        if (params == null) params = new Object[0];
        if (resumeWaiting(name, sender, params)) return null;
        try {
            Method m = htSubs == null ? null : htSubs.get(name);
            if (m != null) {
                senderHolder.set(sender);
                return m.invoke(eventsTarget, params);
            }
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(name, sender, params);
                if (r != SubDelegator.SubNotFound) return r;
            }
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (IllegalArgumentException e) {
            throw new RuntimeException("Error raising event " + name + " with " + params.length + " arguments in " + className, e);
        } catch (Exception e) {
            throw rethrow(e);
        }
        if (throwIfMissing) throw new RuntimeException("Sub not found: " + name + " in " + className);
        return null;
    }

    /** Posts the event to the main Looper. */
    public void raiseEventFromUI(Object sender, String event, Object... params) {
        handler.post(() -> raiseEvent(sender, event, params));
    }

    static RuntimeException rethrow(Throwable t) {
        if (t instanceof RuntimeException) return (RuntimeException) t;
        if (t instanceof Error) throw (Error) t;
        return new RuntimeException(t);
    }

    public void setLastException(Exception e) {
        lastException = e;
        lastExceptionAll = e;
    }

    public Exception getLastException() {
        return lastException;
    }

    /** The exception of the last catch block (any BA), for Common.LastException. */
    public static Exception lastExceptionAll;

    // ---- WaitFor registry (one thread, so one list) ----
    private static final ArrayList<Object[]> waiting = new ArrayList<Object[]>(); // {event, filter, ba, rs}

    /** Registers rs to be resumed when event is raised by filter (null = any sender). */
    public static void registerWaitFor(String event, BA ba, ResumableSub rs, Object filter) {
        waiting.add(new Object[]{event.toLowerCase(), filter, ba, rs});
    }

    /** Resumes (synchronously) the first sub waiting for this event and sender; true if there was one. */
    public static boolean resumeWaiting(String event, Object sender, Object[] params) {
        for (Iterator<Object[]> it = waiting.iterator(); it.hasNext(); ) {
            Object[] w = it.next();
            if (w[0].equals(event) && (w[1] == null || w[1] == sender
                    || (sender instanceof AbsObjectWrapper && ((AbsObjectWrapper<?>) sender).getObjectOrNull() == w[1]))) {
                it.remove();
                try {
                    ((ResumableSub) w[3]).resume((BA) w[2], params);
                } catch (Exception e) {
                    throw rethrow(e);
                }
                return true;
            }
        }
        return false;
    }

    // ---- activity results ----
    private static final HashMap<Integer, IOnActivityResult> resultCallbacks = new HashMap<Integer, IOnActivityResult>();
    private static int nextRequestCode = 1;

    public void startActivityForResult(IOnActivityResult callback, Intent intent) {
        int code = nextRequestCode++;
        resultCallbacks.put(code, callback);
        if (activity == null) throw new RuntimeException("startActivityForResult needs an Activity");
        activity.startActivityForResult(intent, code);
    }

    /** The Activity forwards its onActivityResult here. */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        IOnActivityResult c = resultCallbacks.remove(requestCode);
        if (c != null) c.ResultArrived(resultCode, data);
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1 == s2 || (s1 != null && s1.equalsIgnoreCase(s2));
    }

    // ---- conversions ----
    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    public static String NumberToString(long value) {
        return String.valueOf(value);
    }

    public static String NumberToString(float value) {
        if (value == Math.floor(value) && Math.abs(value) < 1e15) return String.valueOf((long) value);
        return Float.toString(value);
    }

    public static String NumberToString(double value) {
        if (value == Math.floor(value) && Math.abs(value) < 1e15) return String.valueOf((long) value);
        return Double.toString(value);
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double) return NumberToString(((Double) o).doubleValue());
        if (o instanceof Float) return NumberToString(((Float) o).floatValue());
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence) return (CharSequence) o;
        return ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o instanceof Character) return (Character) o;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static char ObjectToChar(Object o) {
        if (o instanceof Character) return (Character) o;
        if (o instanceof Number) return (char) ((Number) o).intValue();
        return String.valueOf(o).charAt(0);
    }

    /** Index of the first value equal to test (numbers by value), else -1. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number) {
                if (((Number) test).doubleValue() == ((Number) v).doubleValue()) return i;
            } else if (test == null ? v == null : test.equals(v)) return i;
        }
        return -1;
    }

    /** "[name=value, ...]" from the type's public instance fields. */
    public static String TypeToString(Object o, boolean offset) {
        StringBuilder sb = new StringBuilder("[");
        boolean first = true;
        for (Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            if (!first) sb.append(", ");
            first = false;
            String n = f.getName();
            if (n.startsWith("_")) n = n.substring(1);
            Object v;
            try {
                v = f.get(o);
            } catch (IllegalAccessException e) {
                v = "?";
            }
            sb.append(n).append('=').append(v == o ? "(self)" : ObjectToString(v));
        }
        return sb.append(']').toString();
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    /** Calls a named sub of a code-module or class BA (used by CallSub-like code). */
    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** Read-only list of values (Map.Keys / Values). */
    public interface IterableList {
        int getSize();

        Object Get(int index);
    }

    /** The generated ResumableSub_* state machines. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        boolean completed;
        Object returnValue;

        public abstract void resume(BA ba, Object[] result) throws Exception;

        /** Completion bookkeeping used by Common.ReturnFromResumableSub / WaitFor. */
        public boolean isCompleted() {
            return completed;
        }

        public void markCompleted(Object value) {
            completed = true;
            returnValue = value;
        }

        public Object getReturnValue() {
            return returnValue;
        }
    }
}
