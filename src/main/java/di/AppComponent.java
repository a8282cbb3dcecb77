package di;

/**
 * The injection targets. Each screen, service or job whose fields are filled from the graph has
 * its inject method here.
 */
public interface AppComponent {
}
