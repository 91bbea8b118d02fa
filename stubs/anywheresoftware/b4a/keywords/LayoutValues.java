// Stand-in for anywheresoftware.b4a.keywords.LayoutValues, B4A's description of the screen a layout variant is for;
// the designer scripts only receive it.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}
