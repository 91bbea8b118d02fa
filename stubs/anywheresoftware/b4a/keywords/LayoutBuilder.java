// Stand-in for anywheresoftware.b4a.keywords.LayoutBuilder, B4A's layout loader and the designer scripts' helper
// (scaleAll, setScaleRate, ViewWrapperAndAnchor, DesignerTextSizeMethod).
//
// Layout files (our own plain format; B4A's binary .bal files are not used): src/main/assets/<layout name lower-cased>.bal,
// UTF-8 text, one view a line; blank lines and lines starting with '#' are ignored. Whitespace-separated tokens:
//   [hidden] <type> <name> <parent> <left> <top> <width> <height> <event> [text ...]
// - hidden: the view starts invisible (the designer's Visible unchecked).
// - type (case ignored): Panel, Label, Button, EditText, ImageView, ProgressBar, ScrollView, or a custom view class
//   name (b4xtable, customlistview, b4ximageview, b4xswitch, b4xfloattextfield, b4xplusminus, ascolorslider,
//   b4xcombobox), looked up in belmetix.app, b4a.example3 and b4a.example.
// - name: the view's name; the loading class (ba.eventsTarget's class) gets its public field _<name lower-cased> set:
//   wrapper types (the field's declared type) get a new wrapper around the view, a custom-view field the custom view.
// - parent: '-' = the panel the layout is loaded into, else the name of an earlier Panel (or ScrollView: its inner
//   panel) of the same file.
// - left, top, width, height: whole numbers in dip (converted with DipToCurrent).
// - event: the event prefix (B4A's default is the view's name), '-' for none.
// - text: the rest of the line, may be empty; "\n" stands for a line break. Label/Button/EditText: their text;
//   ImageView: an image file in the assets shown by it (optional); custom views: the text of the designer label.
// Loading: each view is created inside its parent at its position (BALayout.LayoutParams). Custom views get a base
// BALayout panel at that position, then the class's _initialize(BA, Object callback = ba.eventsTarget, String event)
// and _designercreateview(Object base, LabelWrapper lbl, Map props) are called by reflection. Events are wired when the
// loading class has the sub: <event>_click and <event>_longclick on every built-in view, <event>_textchanged(old, new)
// and <event>_enterpressed on EditText, <event>_touch(action, x, y) on Panel; the sender is the android View. Then the
// designer script belmetix.app.designerscripts.LS_<name lower-cased> runs: LS_general, then LS_320x480_1 (portrait,
// width <= height) or LS_480x320_1 when the script has it. Last, custom views whose base size the script changed get
// _base_resize(width, height) when they have it.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class LayoutBuilder {
    private static double scaleRate = 0.3;
    /** Size (pixels) of the panel whose layout's script is running; scaleAll scales relative to it. */
    private static int scriptWidth, scriptHeight;

    /** A view of the loaded layout as the designer scripts see it. */
    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    /** Wrappers whose text size a designer script may set. */
    public interface DesignerTextSizeMethod {
        void setTextSize(float size);
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** B4A's AutoScaleAll: scale = 1 + rate * ((100%x + 100%y) / (320dip + 480dip) - 1) on position, size and text. */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        if (views.isEmpty()) return;
        View any = views.values().iterator().next().vw.getObject();
        float density = any.getResources().getDisplayMetrics().density;
        double scale = 1 + scaleRate * ((scriptWidth + scriptHeight) / density / 800.0 - 1);
        if (scale == 1) return;
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> w = v.vw;
            w.setLeft((int) Math.round(w.getLeft() * scale));
            w.setTop((int) Math.round(w.getTop() * scale));
            if (w.getObject().getLayoutParams().width >= 0) w.setWidth((int) Math.round(w.getWidth() * scale));
            if (w.getObject().getLayoutParams().height >= 0) w.setHeight((int) Math.round(w.getHeight() * scale));
            if (w.getObject() instanceof TextView) {
                TextView t = (TextView) w.getObject();
                t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * scale));
            }
        }
    }

    /** Loads src/main/assets/<name lower-cased>.bal into parent (format at the top of this file). */
    public static void loadLayout(ViewGroup parent, String name, BA ba) throws Exception {
        String lname = name.toLowerCase();
        Context ctx = parent.getContext();
        Object target = ba.eventsTarget;
        HashMap<String, View> views = new HashMap<String, View>();
        LinkedHashMap<String, ViewWrapperAndAnchor> scriptViews = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        ArrayList<Object[]> customs = new ArrayList<Object[]>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(
                File.OpenInput(File.getDirAssets(), lname + ".bal").getObject(), StandardCharsets.UTF_8))) {
            String line;
            int lineNo = 0;
            while ((line = r.readLine()) != null) {
                lineNo++;
                line = line.trim();
                if (line.length() == 0 || line.startsWith("#")) continue;
                boolean hidden = line.startsWith("hidden ");
                if (hidden) line = line.substring(7).trim();
                String[] t = line.split("\\s+", 9);
                if (t.length < 8) throw new RuntimeException(lname + ".bal line " + lineNo + ": expected 8 tokens or more: " + line);
                String type = t[0].toLowerCase(), vname = t[1].toLowerCase(), event = t[7].equals("-") ? "" : t[7];
                String text = t.length > 8 ? t[8].replace("\\n", "\n") : "";
                ViewGroup p = parent;
                if (!t[2].equals("-")) {
                    View pv = views.get(t[2].toLowerCase());
                    if (pv instanceof ScrollView) pv = ((ScrollView) pv).getChildAt(0);
                    if (!(pv instanceof ViewGroup))
                        throw new RuntimeException(lname + ".bal line " + lineNo + ": parent is not an earlier panel: " + t[2]);
                    p = (ViewGroup) pv;
                }
                BALayout.LayoutParams lp = new BALayout.LayoutParams(Common.DipToCurrent(Integer.parseInt(t[3])),
                        Common.DipToCurrent(Integer.parseInt(t[4])), Common.DipToCurrent(Integer.parseInt(t[5])),
                        Common.DipToCurrent(Integer.parseInt(t[6])));
                View v = createView(ctx, type, text);
                Object custom = null;
                if (v == null) {
                    v = new BALayout(ctx);
                    p.addView(v, lp);
                    custom = createCustomView(type, (ViewGroup) v, text, event, ba, lname, lineNo);
                    customs.add(new Object[] {custom, v, lp.width, lp.height});
                } else {
                    p.addView(v, lp);
                    if (v instanceof ScrollView)
                        ((ScrollView) v).addView(new BALayout(ctx), new FrameLayout.LayoutParams(lp.width, lp.height));
                    wireEvents(v, event, ba);
                }
                if (hidden) v.setVisibility(View.GONE);
                views.put(vname, v);
                ViewWrapper<View> vw = v instanceof TextView ? (ViewWrapper) new LabelWrapper() : new ViewWrapper<View>();
                AbsObjectWrapper.ConvertToWrapper(vw, v);
                scriptViews.put(vname, new ViewWrapperAndAnchor(vw));
                if (target != null) bindField(target, vname, v, custom, lname);
            }
        }
        runScript(parent, lname, ba, scriptViews);
        for (Object[] c : customs) {
            View base = (View) c[1];
            int w = base.getLayoutParams().width;
            int h = base.getLayoutParams().height;
            if (w == (Integer) c[2] && h == (Integer) c[3]) continue;
            Method m = findMethod(c[0].getClass(), "_base_resize", 2);
            if (m != null) invoke(m, c[0], (double) w, (double) h);
        }
    }

    private static View createView(Context ctx, String type, String text) throws Exception {
        View v;
        if (type.equals("panel")) return new BALayout(ctx);
        else if (type.equals("label")) v = new TextView(ctx);
        else if (type.equals("button")) v = new Button(ctx);
        else if (type.equals("edittext")) v = new EditText(ctx);
        else if (type.equals("progressbar")) return new ProgressBar(ctx, null, android.R.attr.progressBarStyleHorizontal);
        else if (type.equals("scrollview")) return new ScrollView(ctx);
        else if (type.equals("imageview")) {
            ImageView iv = new ImageView(ctx);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            if (text.length() > 0)
                try (InputStream in = File.OpenInput(File.getDirAssets(), text).getObject()) {
                    iv.setImageBitmap(BitmapFactory.decodeStream(in));
                }
            return iv;
        } else return null;
        ((TextView) v).setText(text);
        return v;
    }

    private static Object createCustomView(String type, ViewGroup base, String text, String event, BA ba, String lname, int lineNo) throws Exception {
        Class<?> cls = null;
        for (String pkg : new String[] {"belmetix.app.", "b4a.example3.", "b4a.example."}) {
            try {
                cls = Class.forName(pkg + type);
                break;
            } catch (ClassNotFoundException e) {
                // next package
            }
        }
        if (cls == null) throw new RuntimeException(lname + ".bal line " + lineNo + ": unknown view type " + type);
        Object cv = cls.getConstructor().newInstance();
        Method init = findMethod(cls, "_initialize", 3), create = findMethod(cls, "_designercreateview", 3);
        if (init == null || create == null)
            throw new RuntimeException(type + " lacks _initialize(BA, Object, String) or _designercreateview(Object, LabelWrapper, Map)");
        invoke(init, cv, ba, ba.eventsTarget, event);
        LabelWrapper lbl = new LabelWrapper();
        lbl.setObject(new TextView(base.getContext()));
        lbl.setText(text);
        anywheresoftware.b4a.objects.collections.Map props = new anywheresoftware.b4a.objects.collections.Map();
        props.Initialize();
        invoke(create, cv, base, lbl, props);
        return cv;
    }

    /** Sets the public field _<vname> of the loading class: a new wrapper of the field's type, or the custom view. */
    private static void bindField(Object target, String vname, View v, Object custom, String lname) throws Exception {
        Field f;
        try {
            f = target.getClass().getField("_" + vname);
        } catch (NoSuchFieldException e) {
            return;
        }
        Class<?> ft = f.getType();
        Object value;
        if (custom != null && ft.isInstance(custom)) value = custom;
        else if (AbsObjectWrapper.class.isAssignableFrom(ft))
            value = AbsObjectWrapper.ConvertToWrapper(ft.getConstructor().newInstance(), v);
        else throw new RuntimeException(lname + ".bal: field _" + vname + " of " + target.getClass().getName() + " is a "
                    + ft.getName() + ", the layout makes a " + (custom != null ? custom.getClass().getName() : v.getClass().getName()));
        f.set(Modifier.isStatic(f.getModifiers()) ? null : target, value);
    }

    /** Wires <event>_click/_longclick (all views), _textchanged/_enterpressed (EditText), _touch (panels) when the sub exists. */
    public static void wireEvents(View v, String event, BA ba) {
        if (event == null || event.length() == 0) return;
        String e = event.toLowerCase();
        if (ba.subExists(e + "_click"))
            v.setOnClickListener(x -> ba.raiseEvent(x, e + "_click"));
        if (ba.subExists(e + "_longclick"))
            v.setOnLongClickListener(x -> {
                ba.raiseEvent(x, e + "_longclick");
                return true;
            });
        if (v instanceof EditText) {
            EditText et = (EditText) v;
            if (ba.subExists(e + "_textchanged"))
                et.addTextChangedListener(new TextWatcher() {
                    private String old;

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        old = s.toString();
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    public void afterTextChanged(Editable s) {
                        if (!s.toString().equals(old)) ba.raiseEvent(et, e + "_textchanged", old, s.toString());
                    }
                });
            if (ba.subExists(e + "_enterpressed")) {
                et.setSingleLine(true);
                et.setOnEditorActionListener((x, actionId, ke) -> {
                    ba.raiseEvent(x, e + "_enterpressed");
                    return true;
                });
            }
        } else if (v instanceof BALayout && ba.subExists(e + "_touch"))
            v.setOnTouchListener((x, me) -> {
                ba.raiseEvent(x, e + "_touch", me.getAction(), me.getX(), me.getY());
                return true;
            });
    }

    private static void runScript(ViewGroup parent, String lname, BA ba, LinkedHashMap<String, ViewWrapperAndAnchor> scriptViews) throws Exception {
        Class<?> ls;
        try {
            ls = Class.forName("belmetix.app.designerscripts.LS_" + lname);
        } catch (ClassNotFoundException e) {
            return;
        }
        int w = sizeOf(parent, true), h = sizeOf(parent, false);
        scriptWidth = w;
        scriptHeight = h;
        float scale = parent.getResources().getDisplayMetrics().density;
        Object[] args = {ba, parent, new LayoutValues(), new HashMap<Object, Object>(), scriptViews, w, h, scale};
        // Only these two variants are tried; B4A picks the layout variant that best fits the
        // device's screen.
        for (String variant : new String[] {"LS_general", w <= h ? "LS_320x480_1" : "LS_480x320_1"}) {
            Method m = findMethod(ls, variant, 8);
            if (m != null) invoke(m, null, args);
        }
    }

    private static int sizeOf(ViewGroup parent, boolean width) {
        ViewWrapper<View> w = new ViewWrapper<View>();
        w.setObject(parent);
        return width ? w.getWidth() : w.getHeight();
    }

    private static Method findMethod(Class<?> cls, String name, int params) {
        for (Method m : cls.getMethods())
            if (m.getName().equals(name) && m.getParameterTypes().length == params) return m;
        return null;
    }

    private static Object invoke(Method m, Object target, Object... args) throws Exception {
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            if (c instanceof Exception) throw (Exception) c;
            throw (Error) c;
        }
    }
}
