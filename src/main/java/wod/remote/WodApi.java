package wod.remote;

import cd.f_2;
import cd.s_2;

import x9.x_2;

/**
 * Define a contract to connect with the REST API
 */
public interface WodApi {

    /**
     * The page number fills the path segment, e.g. 2 requests /page/2.
     */
    @f_2("/page/{page_nb}")
    x_2<PushJerkResponse> getPage(@s_2("page_nb") int pageNb);
}
