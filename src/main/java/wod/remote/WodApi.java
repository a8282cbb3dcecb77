package wod.remote;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Define a contract to connect with the REST API
 */
public interface WodApi {

    /**
     * The page number fills the path segment, e.g. 2 requests /page/2.
     */
    @GET("/page/{page_nb}")
    Single<PushJerkResponse> getPage(@Path("page_nb") int pageNb);
}
