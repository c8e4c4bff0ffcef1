/*
 * Exposes the library's animation resource ids as public static int fields of an abstract class
 * with no instance members; each field takes the id of the matching R.anim entry when the class is
 * first initialized.
 */
package app.res2;

import lime.taxi.key.lib.R;

/**
 * Animation ids, read from the generated R.
 */
public abstract class AnimRes
{
    public static int backwardEnter = R.anim.backwardenter;
    public static int backwardExit = R.anim.backwardexit;
    public static int enter = R.anim.enter;
    public static int exit = R.anim.exit;
    public static int forwardEnter = R.anim.forwardenter;
    public static int forwardExit = R.anim.forwardexit;
    public static int inviteImageAnim = R.anim.inviteimageanim;
    public static int popEnter = R.anim.popenter;
    public static int popExit = R.anim.popexit;
    public static int searchIconAppear = R.anim.searchiconappear;
}
