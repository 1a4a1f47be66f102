// Stand-in for the installer wizard framework (the host): builds a list of beans and runs them.
package com.installshield.wizard;

import com.installshield.wizard.console.ConsoleWizardUI;
import com.installshield.wizard.service.WizardServices;
import com.installshield.wizard.swing.SwingWizardUI;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

public class Wizard
{
    private WizardServices services = new WizardServices(this);
    private List<WizardBean> beans = new ArrayList<WizardBean>();
    private List<BooleanSupplier> conditions = new ArrayList<BooleanSupplier>();
    private Map<String, byte[]> resources = new HashMap<String, byte[]>();
    private WizardUI ui;

    public void add(String beanId, WizardBean bean)
    {
        add(beanId, bean, () -> true);
    }

    /** Adds a bean that runs only when its condition holds at the moment it is reached. */
    public void add(String beanId, WizardBean bean, BooleanSupplier condition)
    {
        bean.setWizard(this, beanId);
        beans.add(bean);
        conditions.add(condition);
    }

    public WizardBean getBean(String beanId)
    {
        for (WizardBean bean : beans)
            if (bean.getBeanId().equals(beanId))
                return bean;
        return null;
    }

    public WizardServices getServices()
    {
        return services;
    }

    public WizardUI getUI()
    {
        return ui;
    }

    byte[] getResource(String name)
    {
        return resources.get(name);
    }

    void putResource(String name, byte[] data)
    {
        resources.put(name, data);
    }

    /**
     * Builds every bean and panel impl, then runs the beans in order: on the console when args
     * hold -console, else in a Swing window. Returns false when the build or the user canceled.
     */
    public boolean run(String[] args) throws Exception
    {
        ui = Arrays.asList(args).contains("-console") ? new ConsoleWizardUI() : new SwingWizardUI();
        // Unlike InstallShield MultiPlatform, which calls build when the installer is built, this
        // stub calls every bean's build, and each panel impl's, at the start of every run.
        // Resources put at that point live only in the map above, and a canceled build ends the
        // run with false.
        WizardBuilderSupport support = new WizardBuilderSupport(this);
        WizardPanelImpl[] impls = new WizardPanelImpl[beans.size()];
        for (int i = 0; i < beans.size(); i++)
        {
            beans.get(i).build(support);
            if (beans.get(i) instanceof WizardPanel)
            {
                impls[i] = ui.createImpl((WizardPanel) beans.get(i));
                impls[i].build(support);
            }
        }
        if (support.isBuildCanceled())
        {
            System.err.println("Build canceled");
            ui.close();
            return false;
        }
        boolean[] initialized = new boolean[beans.size()];
        Deque<Integer> history = new ArrayDeque<Integer>();
        int i = 0;
        while (i < beans.size())
        {
            WizardBeanEvent event = new WizardBeanEvent(ui);
            if (!conditions.get(i).getAsBoolean())
            {
                i++;
                continue;
            }
            if (beans.get(i) instanceof WizardAction)
            {
                ((WizardAction) beans.get(i++)).execute(event);
                continue;
            }
            WizardPanel panel = (WizardPanel) beans.get(i);
            ui.reset();
            if (!panel.queryEnter(event))
            {
                i++;
                continue;
            }
            if (!initialized[i])
            {
                impls[i].initialize(event);
                panel.setImpl(impls[i]);
                initialized[i] = true;
            }
            ui.show(impls[i]);
            panel.entered(event);
            String move;
            while ((move = ui.navigate()).equals("next") && !panel.queryExit(event))
                ui.show(impls[i]);
            if (move.equals("cancel"))
            {
                System.out.println("Wizard canceled");
                ui.close();
                return false;
            }
            if (move.equals("next"))
            {
                panel.exited(event);
                history.push(i++);
            }
            else if (!history.isEmpty())
                i = history.pop();
        }
        ui.close();
        return true;
    }
}
