package loader;

/**
 * Placeholder: ThirdSplashActivity only constructs it and calls nothing on it.
 */
public class SplashLoader {
}
