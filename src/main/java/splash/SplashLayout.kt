package splash

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import databinding.FragmentSplashBinding

/** Inflates the splash screen's layout. */
val SplashLayout: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = FragmentSplashBinding::inflate
