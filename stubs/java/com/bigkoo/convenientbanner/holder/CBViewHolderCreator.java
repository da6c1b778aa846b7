// Stand-in for the ConvenientBanner library (not served by any registry reached here): it makes a
// holder for each banner page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {

    Holder createHolder();
}
