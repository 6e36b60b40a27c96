/*
 * Pairs each fragment transition direction with an integer code, 0 or 1.
 */
package com.norvodor.Util

enum class AnimationType(var animation: Int) {
    fragment_Animation_LeftToRight(0),
    fragment_Animation_RightToLeft(1);
}
