// Stand-in for the B4X library code module "DateUtils" (b4a.example.dateutils). The app uses it only
// as the type of never-used fields (_dateutils), so it has no members.
package b4a.example;

public class dateutils {
}
