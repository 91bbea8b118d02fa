// Stand-in for the B4X library module "HttpUtils2Service" (B4A compiles it into the app package). The app uses
// it only as the type of fields that are never assigned nor dereferenced, so it has no members.
package belmetix.app;

public class httputils2service {
}
