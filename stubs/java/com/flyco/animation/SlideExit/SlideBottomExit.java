// A small replacement written for this app (FlycoAnimation is not served): the exit animation the dialogs name; a no-op.
package com.flyco.animation.SlideExit;

import com.flyco.animation.BaseAnimatorSet;

public class SlideBottomExit extends BaseAnimatorSet {
}
