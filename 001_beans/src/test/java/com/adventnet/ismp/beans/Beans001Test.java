/*
 * Checks three beans against the stub wizard: CustomResolver's $C commands, worked out from the
 * system properties set in resolverWizard; SendMailPanel's Skip button, in Swing and on the
 * console; and SendMailWizardAction posting to a local mail-form server. Every test shares
 * JVM-wide state: system properties, System.in, System.err while logged runs, and HTTPConnection's
 * static proxy. That state stays set after a test. The @Before method starts a server before every
 * test, including the resolver tests.
 */
package com.adventnet.ismp.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import HTTPClient.HTTPConnection;
import com.installshield.wizard.Wizard;
import com.installshield.wizard.swing.SwingWizardUI;
import com.installshield.wizardx.panels.TextDisplayPanel;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import mailform.MailFormServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Beans001Test
{
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	/**
	 * Collects everything that logged captures during one test and is never cleared, so a later
	 * contains check also sees earlier messages.
	 */
	private ByteArrayOutputStream err = new ByteArrayOutputStream();

	/**
	 * The expected values in the resolver tests come from these two properties: for example,
	 * $C(location) gives "/opt", the parent of "/opt/ManageEngine".
	 */
	private Wizard resolverWizard()
	{
		Wizard wizard = new Wizard();
		wizard.getServices().putStringResolverMethod(new CustomResolver());
		System.setProperty("installLocation", "/opt/ManageEngine");
		System.setProperty("install", "D:\\Tools");
		return wizard;
	}

	@Test
	public void resolverCommands()
	{
		Wizard wizard = resolverWizard();
		// The drive result is joined with the platform separator, so "D:" plus "App" reads
		// "D:\App" on Windows and "D:/App" elsewhere.
		String s = File.separator;
		assertEquals("/opt", wizard.getServices().resolveString("$C(location)"));
		assertEquals("", wizard.getServices().resolveString("$C(head)"));
		assertEquals("App", wizard.getServices().resolveString("$C(head,App)"));
		assertEquals("D:" + s + "App", wizard.getServices().resolveString("$C(drive,App)"));
		assertEquals("/x", wizard.getServices().resolveString("$C(split,App,/x/App)"));
		// Without a path to split, the result is empty; with "/x/App" and the name "App", the part
		// before the name, "/x", is left.
		assertEquals("", wizard.getServices().resolveString("$C(split,App)"));
		assertEquals(System.getProperty("user.home") + s + "ManageEngine", wizard.getServices().resolveString("$C(home)"));
		// A command that the resolver does not know comes back as its own name.
		assertEquals("other", wizard.getServices().resolveString("$C(other)"));
	}

	@Test
	public void resolverIgnoreCaseFlag()
	{
		Wizard wizard = resolverWizard();
		assertEquals("/opt/ManageEngine", wizard.getServices().resolveString("$C(location,manageengine)"));
		// The third argument is left empty. With "true" as the fourth argument, "manageengine"
		// matches "ManageEngine" and the parent "/opt" is returned; without it, the case-sensitive
		// match fails and the whole location is returned.
		assertEquals("/opt", wizard.getServices().resolveString("$C(location,manageengine,,true)"));
		assertEquals("", wizard.getServices().resolveString("$C(head,MANAGEENGINE,,TRUE)"));
		// "TRUE" counts as true, but "no" does not, so the unmatched name is given back as it is.
		assertEquals("MANAGEENGINE", wizard.getServices().resolveString("$C(head,MANAGEENGINE,,no)"));
	}

	@Test
	public void resolverWithoutArgumentLogsError() throws Exception
	{
		Wizard wizard = resolverWizard();
		// A missing argument resolves to "" and writes its error to the swapped stderr.
		assertEquals("", logged(() -> wizard.getServices().resolveString("$C()")));
		assertTrue(err.toString().contains("err: CustomResolver: No Argument"));
	}

	@Test
	public void skipMovesOnAndReentryClearsIt() throws Exception
	{
		Wizard wizard = new Wizard();
		SendMailPanel panel = new SendMailPanel();
		wizard.add("first", new TextDisplayPanel());
		wizard.add("sendMail", panel);
		wizard.add("last", new TextDisplayPanel());
		// finished[0] is set only when run returned without throwing, and finished[1] holds run's
		// result, which a cancel makes false.
		boolean[] finished = new boolean[2];
		Thread run = new Thread(() -> {
			try
			{
				finished[1] = wizard.run(new String[0]);
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
			finished[0] = true;
		});
		run.start();
		// "< Back" on the back button shows that the window is up on the first panel; doNext then
		// moves to the SendMail panel, whose cancel button reads "Skip".
		await(wizard, "back", "< Back");
		((SwingWizardUI) wizard.getUI()).doNext();
		// Skip moves on to the last panel, where the cancel button reads "Cancel" again.
		click(wizard, "cancel", "Skip");
		await(wizard, "cancel", "Cancel");
		assertTrue(panel.isSkip());
		click(wizard, "back", "< Back");
		// Going back into the SendMail panel clears the skip flag that the earlier Skip set.
		await(wizard, "cancel", "Skip");
		assertFalse(panel.isSkip());
		click(wizard, "back", "< Back");
		click(wizard, "cancel", "Cancel");
		// The timeout keeps a hung wizard from blocking the test; the asserts below then fail
		// instead.
		run.join(5000);
		assertTrue(finished[0]);
		assertFalse(finished[1]);
	}

	@Test
	public void consoleNextLeavesThePanel() throws Exception
	{
		Wizard wizard = new Wizard();
		wizard.add("sendMail", new SendMailPanel());
		// A single empty line answers the panel's prompt with Next.
		System.setIn(new ByteArrayInputStream("\n".getBytes("UTF-8")));
		assertTrue(wizard.run(new String[] {"-console"}));
	}

	/**
	 * Polls every 10 ms, up to 500 times (about 5 seconds). getUI is null until run has created
	 * the UI. "back" selects the back button and any other value selects the cancel button,
	 * matched by its action command.
	 */
	private static JButton await(Wizard wizard, String button, String label) throws Exception
	{
		for (int i = 0; i < 500; i++, Thread.sleep(10))
		{
			SwingWizardUI ui = (SwingWizardUI) wizard.getUI();
			if (ui == null)
				continue;
			JButton b = button.equals("back") ? ui.getNavigationController().back() : ui.getNavigationController().cancel();
			if (label.equals(b.getActionCommand()))
				return b;
		}
		throw new AssertionError("No button " + label);
	}

	private static void click(Wizard wizard, String button, String label) throws Exception
	{
		JButton b = await(wizard, button, label);
		// Clicks on the Swing event thread and waits for the handlers to finish, so the state is
		// settled when the next await starts.
		SwingUtilities.invokeAndWait(b::doClick);
	}

	private File mailbox;
	private HttpServer server;

	@Before
	public void startMailFormServer() throws Exception
	{
		mailbox = new File(temp.getRoot(), "mailbox");
		// Port 0 gives a free port; the proxy points HTTPConnection at it, so the action's request
		// reaches this server and is written to mailbox.
		server = MailFormServer.start(0, mailbox);
		HTTPConnection.setProxyServer("localhost", server.getAddress().getPort());
	}

	@After
	public void stopMailFormServer()
	{
		server.stop(0);
	}

	@Test
	public void actionPostsTheMessage() throws Exception
	{
		runAction("s", "x", "x@y", "1");
		String mail = new String(Files.readAllBytes(mailbox.toPath()), "UTF-8");
		// The posted message holds the subject and nickname lines, then the name, mail, phone,
		// company and country values in that order.
		assertTrue(mail.contains("Subject: s\nNickname: nick\n(userName)x(emailID)x@y(tel)1(companyName)c(country)k\n"));
		assertTrue(mail.contains("/cgi-bin/mail"));
	}

	@Test
	public void actionLogsRefusals() throws Exception
	{
		// Empty name, mail and phone are refused before anything is posted, so the mailbox file is
		// never created.
		logged(() -> runAction("s", "", "", ""));
		assertTrue(err.toString().contains("err: SendMailWizardAction: Mail Form name, mailID and phone all cannot be empty"));
		assertFalse(mailbox.exists());
		// An empty subject is refused the same way, even when a phone is given.
		logged(() -> runAction("", "", "", "1"));
		assertTrue(err.toString().contains("err: SendMailWizardAction: The form needs a subject and a message"));
		assertFalse(mailbox.exists());
	}

	private static boolean runAction(String subject, String name, String mail, String phone) throws Exception
	{
		Wizard wizard = new Wizard();
		SendMailWizardAction action = new SendMailWizardAction();
		action.setSubject(subject);
		action.setNickName("nick");
		action.setName(name);
		action.setMail(mail);
		action.setPhone(phone);
		action.setCompany("c");
		action.setCountry("k");
		wizard.add("sendMail", action);
		// The console UI is used because the wizard holds only this action and needs no window.
		return wizard.run(new String[] {"-console"});
	}

	private <T> T logged(Callable<T> call) throws Exception
	{
		PrintStream old = System.err;
		// Autoflush pushes each println into err at once.
		System.setErr(new PrintStream(err, true));
		try
		{
			return call.call();
		}
		finally
		{
			// The old stream is restored in finally, so a failing call does not leave stderr
			// captured.
			System.setErr(old);
		}
	}
}
