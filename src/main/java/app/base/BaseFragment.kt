/*
 * Base fragment that inflates the constructor's layout without attaching it, calls setupViews once
 * the view exists, and calls onDestroyCleanup after the view is torn down.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lanbetec.gallery_ios.feature.main.MainActivity

abstract class BaseFragment(val layoutId: Int) : Fragment() {

    /**
     * Resolved on first use, which throws if the fragment is detached or its host is another
     * activity type.
     */
    val mainActivity by lazy { requireActivity() as MainActivity }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(layoutId, container, false)

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
    }

    abstract fun setupViews()

    override fun onDestroyView() {
        super.onDestroyView()
        onDestroyCleanup()
    }

    abstract fun onDestroyCleanup()

}
