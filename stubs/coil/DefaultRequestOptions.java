// Stand-in for Coil (image loading): the loader's default request options (none are used).
package coil;

public final class DefaultRequestOptions {
}
