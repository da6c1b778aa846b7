// Stand-in for the ConvenientBanner library (not served by any registry reached here): the banner
// page click listener that the list fragments implement.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
