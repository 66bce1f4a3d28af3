// Stand-in for the MultiViewAdapter library (not served on Maven Central), written from the calls
// this project makes: a header item followed by the sections added to it.
package mva3.adapter;

import java.util.Collections;
import java.util.List;

public class HeaderSection<H> extends Section {

    private H header;

    public HeaderSection(H header) {
        this.header = header;
    }

    @Override
    List<?> ownItems() {
        return header == null ? Collections.emptyList() : Collections.singletonList(header);
    }

    public H getHeader() {
        return header;
    }

    public void setHeader(H header) {
        this.header = header;
        onDataSetChanged();
    }
}
