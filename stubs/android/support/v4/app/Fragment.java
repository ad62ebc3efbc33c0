// Stand-in for the support library's Fragment: Glide 4.8 only needs the class to exist.
package android.support.v4.app;

public class Fragment {
}
