// A small replacement written for this app (FlycoAnimation is not served): the type the dialogs' showAnim/dismissAnim take.
// The enter/exit animations are deliberately no-ops, so a dialog is fully visible as soon as it is shown.
package com.flyco.animation;

public abstract class BaseAnimatorSet {
}
