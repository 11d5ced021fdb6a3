/*
 * Sets an activity's content from the subclass's data-binding layout and gives subclasses the
 * resulting binding.
 */
package app.ui.base

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseActivity<B : ViewDataBinding> : AppCompatActivity() {
    protected lateinit var binding: B
        private set

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // binding is assigned here, so reading it before this onCreate runs throws.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
    }
}
