// Stand-in for anywheresoftware.b4a.B4AClass, the B4A base of class modules (ImplB4AClass holds the class's BA).
package anywheresoftware.b4a;

public interface B4AClass {
    BA getBA();

    public static class ImplB4AClass implements B4AClass {
        public BA ba;

        public BA getBA() {
            return ba;
        }

        public boolean IsInitialized() {
            return ba != null;
        }

        /** The BA, which offers startActivityForResult(IOnActivityResult, Intent) as the Activity does in B4A. */
        public Object getActivity() {
            return ba;
        }
    }
}
