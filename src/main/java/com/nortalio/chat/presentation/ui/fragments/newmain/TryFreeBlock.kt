package com.nortalio.chat.presentation.ui.fragments.newmain

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.airbnb.lottie.LottieAnimationView

/** The "try for free" block (`cl`): its animation stops while the screen is paused and runs again on resume. */
fun ConstraintLayout.pause() = children.filterIsInstance<LottieAnimationView>().forEach { it.pauseAnimation() }

fun ConstraintLayout.resume() = children.filterIsInstance<LottieAnimationView>().forEach { it.resumeAnimation() }
