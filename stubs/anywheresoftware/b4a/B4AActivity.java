// Stand-in for B4A's B4AActivity: the type every B4A activity module implements.
package anywheresoftware.b4a;

public interface B4AActivity {
}
