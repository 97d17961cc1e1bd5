// Stand-in for the PDF view's page listener (com.joanzapata.pdfview.listener.OnPageChangeListener): the
// PDF view library renders through native code that does not run on the JVM.
package com.joanzapata.pdfview.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
