/*
 * Every viewer page inflates the same detail layout and calls the subclass's setupView only after
 * that view exists, so subclasses can look up their child views there.
 */
package app.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galleryphoto.gallery.R

/**
 * One page of the viewer: an image view and a video view, set up by setupView once the view
 * exists.
 */
abstract class BaseDetailFragment : Fragment() {

    /**
     * Passing false leaves adding the view to the container to the fragment manager.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    abstract fun setupView()
}
