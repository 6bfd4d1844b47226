/*
 * Injection entry point: HiltFragmentBase casts its generated component to this type and calls it
 * once to supply a ChooseClassicColorFragment's dependencies.
 */
package app.ui.classiccolor;

import com.ldf.gulli.view.presentation.ui.personalization.chooseclassiccolor.ChooseClassicColorFragment;

public interface ClassicColorFragmentInjector
{
	public abstract void injectChooseClassicColorFragment(ChooseClassicColorFragment fragment);
}
