/*
 * Packages a list of paths into the installer at build time and deletes those paths under the
 * install location at run time. The build step resolves the configured file name, stores the file
 * under this bean's id and requires the file service. The execute step reads that stored resource
 * back, splits it into lines and passes each path joined to the install location to a recursive
 * delete. A build failure cancels the build, while failures during execution are only logged.
 */
package com.adventnet.ismp.beans;

import com.adventnet.ismp.beans.utils.FileBuildUtils;
import com.installshield.util.FileUtils;
import com.installshield.wizard.AsynchronousWizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.service.file.FileService;

import java.io.File;
import java.util.StringTokenizer;

public class ReadConfForFileRemovalWizardAction extends AsynchronousWizardAction{
	
	private String confFileName = "";
	private String description = "";
	private FileService fs = null;
	
	public ReadConfForFileRemovalWizardAction() {
		super();
	}
	
	public void setConfFileName(String s) {
		confFileName = s;
	}
	
	public String getConfFileName() {
		return confFileName;
	}
		
	public void setDescription(String s) {
		description = s;
	}
	
	public String getDescription() {
		return description;
	}
	
	public void build(WizardBuilderSupport support){
		try{
			super.build(support);
			String fileName = resolveString(confFileName);
			// An empty or whitespace-only name throws here, and the catch below turns that into a
			// cancelled build.
			if((fileName == null) || (fileName.trim().equals(""))) {
				throw new Exception("confFileName cannot be null");
			}
			FileBuildUtils.buildFile(fileName, getBeanId(), support);
			support.putRequiredService("fileService");
		}
		catch(Exception ex) {
			support.logEvent(this, "err", ex);
			support.setBuildCanceled(true);
			return;
		}
	}
	
	public void execute(WizardBeanEvent event) {
		try{
			super.execute(event);	
			fs = (FileService) getService("fileService");
			getState().setStatusDescription(resolveString(description));
			String confBaseName = FileUtils.getName(resolveString(confFileName));
			// The resource is looked up as bean id, an underscore, then the base name of the
			// configured file, for example "bean1_remove.txt".
			String internalName = getBeanId()+"_"+confBaseName;
			String fileContent = FileBuildUtils.getfilecontent(getResource(internalName));
			// StringTokenizer skips empty tokens, so blank lines in the list produce no deletions.
			StringTokenizer st = new StringTokenizer(fileContent,"\n");
			String installLocation = resolveString("$P(installLocation)");
			while(st.hasMoreTokens()) {
				String file = st.nextToken();
				String path = installLocation+File.separator+file;
				if(!(path.equals(installLocation))) {
					removeFile(new File(path));
				}
			}
		}
		catch(Exception ex){
			logEvent(this, "err", ex);
		}
	}
	
	private void removeFile(File file) {
		try {
			// Children are removed first because File.delete fails on a directory that is not
			// empty.
			if(file.isDirectory()) {
				String dirPath = file.getAbsolutePath();
				String files[] = file.list();
				if(files != null) {
					for(int i =0; i<files.length; i++) {
						String path = dirPath+File.separator+files[i];
						File f = new File(path);
						removeFile(f);
					}
				}
			}
			// A failed delete is only logged, so the remaining entries are still processed.
			boolean success = file.delete();
			if(success) {
				logEvent(this, "dbg", "Deleting "+file.getAbsolutePath());
			}
			else {
				logEvent(this, "dbg", "Unable to delete "+file.getAbsolutePath());
			}
		} catch (Exception ex) {
			logEvent(this, "err", ex);
		}
	}
}
