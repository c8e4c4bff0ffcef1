/*
 * Linear search helper: find walks the list in order and stops at the first element the matcher
 * accepts, wrapping its index and value in a SearchResult. The optional callback runs only on a
 * match; with no match the result has index -1 and a null item.
 */
package lime.taxi.key.lib.ngui.adapter.other;

import java.util.List;

public abstract class Utils {


    public static SearchResult find(List list, Matcher matcher, ApplySearchResult applySearchResult){
        int i=-1;
        boolean found=false;
        SearchResult result=new SearchResult(-1,null);
        for(Object o:list) {
            if(matcher.matches(o)) {
                found=true;
                // i starts at -1 and grows only after a miss, so i+1 is the zero-based position. A
                // match on the third element has i at 1, giving index 2.
                result=new SearchResult(i + 1,o);
                break;
            }
            i++;
        }

        if(found&&applySearchResult!=null){
            applySearchResult.onResult(result);
        }

        return result;
    }

    public static class SearchResult<T>{
        private final int index;
        private final Object item;

        public SearchResult(int index, Object item) {
            this.index = index;
            this.item = item;
        }

        public Object getItem() {
            return item;
        }
    }

    public interface Matcher<T> {
        boolean matches(Object object);
    }

    public interface ApplySearchResult<T>{
        void onResult(SearchResult result);
    }
}
