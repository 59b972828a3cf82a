// A small replacement written for this app (FlycoAnimation is not served): the enter animation the dialogs name; a no-op.
package com.flyco.animation.BounceEnter;

import com.flyco.animation.BaseAnimatorSet;

public class BounceTopEnter extends BaseAnimatorSet {
}
