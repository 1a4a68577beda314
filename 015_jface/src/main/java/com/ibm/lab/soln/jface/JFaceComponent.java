package com.ibm.lab.soln.jface;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Wrapper to isolate use of JFace viewers associated with a specific 
 * StructuredViewer (ContentProvider, LabelProvider, etc)
 */ 
public class JFaceComponent {

	private TableViewer viewer = null;

	/**
	 * Leaves viewer null, so the other methods need one of the viewer-creating constructors.
	 */
	public JFaceComponent() {
	}

	public JFaceComponent(Composite composite) {
		viewer = new TableViewer(composite);
	}

	public JFaceComponent(Table table) {
		viewer = new TableViewer(table);
	}

	/**
	 * Content provider must be set before setInput, since the viewer needs one to accept input,
	 * and its inputChanged registers the workspace listener.
	 */
	public void configureViewer() {
		setContentProvider(new ViewContentProvider());
		setLabelProvider(new ViewLabelProvider(this));
	}

	class ViewContentProvider
		implements IStructuredContentProvider, IResourceChangeListener {

		private IResource input;

		public ViewContentProvider() {

		}

		public void inputChanged(Viewer v, Object oldInput, Object newInput) {

			System.out.println(
				"Viewer-> ContentProvider.inputChanged() - Input: " + newInput);
			// Registers the workspace listener only for the first input (old input null); dispose
			// removes it when the viewer goes away.
			if (oldInput == null) {
				ResourcesPlugin.getWorkspace().addResourceChangeListener(this);
			}
			input = (IResource) newInput;
		}

		public void dispose() {
			System.out.println("In content provider dispose");
			ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
		}

		public Object[] getElements(Object parent) {
			System.out.println(
				"Viewer-> ContentProvider.getElements() - for parent: " + parent);
			// getViewElements deals with the exception that members()
			//  throws when the input resource has been deleted
			return getViewElements();
		}
		private Object[] getViewElements() {
		  if (input instanceof IContainer) {
		    IContainer inputContainer = (IContainer) input; // cast input to IContainer
		    IResource[] members = null; // initialize members
		    try { 
		      members = inputContainer.members(); // returns IResource[]
		    } catch (CoreException e) { // catch exception
		      // members stays null here, so the placeholder row is returned.
		      e.printStackTrace();
		    }      
		    if (members != null && members.length != 0) { //if it isn't just an empty array
		      return members; //return members array, otherwise fall through
		    }
		  }
		  // Placeholder row for a non-container input, a failed members() call or an empty
		  // container; the label provider shows it through the plain getText fallback.
		  return new String[] { "no members to display" };
		}
		

		/**
		 * Checks for resource changes and asks viewer to refresh if necessary
		 * Uses syncExec to get on UI view thread
		 * inputChanged and dispose methods modified to addResourceChangeListener
		 * and remove it accordingly for these methods to get called
		 * 
		 * @see IResourceChangeListener#resourceChanged(IResourceChangeEvent)
		 */
		public void resourceChanged(IResourceChangeEvent event) {

			final IResourceDelta delta = event.getDelta();
			final Control ctrl = viewer.getControl();
			// Skips disposed controls, because asking a disposed widget for its display throws.
			// syncExec runs the refresh on the UI thread and blocks the notifying thread until it
			// finishes.
			if (ctrl != null && !ctrl.isDisposed()) {
			  //remaining work is done in a separate method - see next 
			  //  method - so it is not implicitly part of the Runnable run() method
			  ctrl.getDisplay().syncExec(new Runnable() {
			    public void run() {
			      processResourceChangeDelta(delta);
		        }
			  });
			}
		}
		/** 
		 * Separate method to handle change delta on the UI thread
		 */
		protected void processResourceChangeDelta(final IResourceDelta delta) {
			viewer.refresh();
		}
	}

	/**
	 * Table label provider showing resource names and the shared
	 * workbench images for files, folders and projects
	 */
	static class ViewLabelProvider
		extends LabelProvider
		implements ILabelProvider, ITableLabelProvider {

		final JFaceComponent component;

		ViewLabelProvider(JFaceComponent component) {
			this.component = component;
		}

		/**
		 * @see ITableLabelProvider#getColumnText(Object, int)
		 */
		public String getColumnText(Object obj, int index) {
			if (obj instanceof IResource) {
				IResource res = (IResource) obj;
				// Column 0 shows the resource name; any other column shows the resource's full
				// toString, for example its path.
				if (index == 0) {
					return res.getName();
				}
				else {
					return res.toString();
				}
			}
			// Non-resource elements, such as the placeholder string, get their text from
			// LabelProvider.
			return super.getText(obj);
		}

		/**
		 * @see ITableLabelProvider#getColumnImage(Object, int)
		 */
		public Image getColumnImage(Object obj, int index) {
			// Only the first column carries an icon.
			if (index == 0) {
				return getImage(obj);
			}
			else {
				return null;
			}
		}
		
		
		/**
		 * @see ILabelProvider#getImage(Object)
		 */
		public Image getImage(Object obj) {
			if (obj instanceof IResource) {
				IResource res = (IResource) obj;
			    
				// Other resource types, such as the workspace root, fall through and get no image.
				switch (res.getType()){
				case IResource.FILE: return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_FILE);
				case IResource.FOLDER: return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_FOLDER);
				case IResource.PROJECT: return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_PROJECT);
				}
			}
			return null;
		}
	}
	/** 
	 * Calls setInput on own viewer
	 * @param object
	 */
	public void setInput(Object object) {
		viewer.setInput(object);
	}

	public void setContentProvider(IContentProvider provider) {
		viewer.setContentProvider(provider);
	}
	
	public void setLabelProvider(IBaseLabelProvider labelProvider) {
		viewer.setLabelProvider(labelProvider);
	}
	
	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		viewer.addSelectionChangedListener(listener);
	}
	
	/**
	 * @see StructuredViewer#refresh()
	 */
	public void refresh() {
		viewer.refresh();
	}
	
	/**
	 * @see StructuredViewer#update(Object, String[])
	 */
	public void update(Object element, String[] properties) {
		viewer.update(element, properties);
	}
	
	/**
	 * @see StructuredViewer#update(Object[], String[])
	 */
	public void update(Object[] elements, String[] properties) {
		viewer.update(elements, properties);
	}
	
	
	/**
	 * Returns the viewer.
	 * @return TableViewer
	 */
	public TableViewer getViewer() {
		return viewer;
	}

}
