package navigation;

/** The navigation arguments type that the generated Args classes implement: AndroidX's own. */
public interface NavArgs extends androidx.navigation.NavArgs {
}
