/*
 * Checks the service information built for a ServiceException. The exception's status is checked
 * first. Then the MultiStatus from ServiceablePlugin is compared with the bundle's own headers, so
 * the expected vendor and name come from the manifest at run time.
 */
package labs.tests;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Platform;
import org.junit.Test;
import org.osgi.framework.Bundle;

import com.ibm.lab.soln.serviceableplugin.extras.ServiceException;
import com.ibm.lab.soln.serviceableplugin.extras.ServiceablePlugin;

/** 019: the service information of a ServiceException, from the bundle's manifest. */
public class ServiceablePluginTest {

	@Test
	public void serviceInfoCarriesSeverityAndManifestValues() {
		Bundle bundle = Platform.getBundle("com.ibm.lab.soln.serviceableplugin.extras");
		ServiceException exception = new ServiceException("failed");
		// A new ServiceException carries an error status whose plug-in is this bundle and whose
		// message is the text passed in.
		assertEquals(IStatus.ERROR, exception.getStatus().getSeverity());
		assertEquals(bundle.getSymbolicName(), exception.getStatus().getPlugin());
		assertEquals("failed", exception.getStatus().getMessage());
		MultiStatus info = ServiceablePlugin.getDefault().getServiceInfo(exception);
		assertEquals(IStatus.ERROR, info.getSeverity());
		assertEquals(exception, info.getException());
		List<String> lines = List.of(info.getChildren()).stream().map(IStatus::getMessage).toList();
		// The four children are, in order, provider, name, id and version, each with a label
		// padded with dots.
		assertEquals(List.of("Plug-in Provider:.... " + bundle.getHeaders().get("Bundle-Vendor"),
				"Plug-in Name:....... " + bundle.getHeaders().get("Bundle-Name"),
				"Plug-in ID:........... com.ibm.lab.soln.serviceableplugin.extras", "Version:.............. 1.0.0"), lines);
		// The fourth child, the version line, carries error severity like its parent.
		assertEquals(IStatus.ERROR, info.getChildren()[3].getSeverity());
		// A key with no resource string comes back unchanged.
		assertEquals("no.such.key", ServiceablePlugin.getResourceString("no.such.key"));
	}
}
