package app.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class DetailPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager, 0) {
    // Danh sách các fragment con cần được hiển thị
    val fragments: ArrayList<MediaPageFragment> = ArrayList()

    // Hàm để thiết lập danh sách fragment
    fun setFragments(vararg fragment: MediaPageFragment) {
        // Clearing first makes each call replace the set; duplicates passed in are kept.
        fragments.clear() // Xóa tất cả các fragment hiện tại
        fragments.addAll(fragment)
    }

    // Trả về fragment tại vị trí tương ứng
    override fun getItem(position: Int): Fragment {
        // A position outside fragments throws IndexOutOfBoundsException.
        return fragments[position]
    }

    // Each page instance has its own id, so a rebuilt page set is not answered with the cached
    // fragments of the old one.
    override fun getItemId(position: Int): Long {
        return System.identityHashCode(fragments[position]).toLong()
    }

    // Trả về số lượng fragment trong danh sách
    override fun getCount(): Int {
        return fragments.size
    }
}
