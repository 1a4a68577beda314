package labs.host;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.wiring.FrameworkWiring;

/**
 * Prints every bundle of this project (installed from a module's target/ folder) that did not
 * resolve: the framework leaves such a bundle installed and tells nothing on the console.
 */
public class Activator implements BundleActivator {

	public void start(BundleContext context) {
		context.getBundle(0).adapt(FrameworkWiring.class).resolveBundles(null);
		for (Bundle bundle : context.getBundles()) {
			if (bundle.getState() == Bundle.INSTALLED && bundle.getLocation().contains("/target/"))
				System.out.println("UNRESOLVED bundle " + bundle.getSymbolicName() + " " + bundle.getLocation());
		}
	}

	public void stop(BundleContext context) {
	}
}
