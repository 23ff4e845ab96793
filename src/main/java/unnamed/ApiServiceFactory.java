/*
 * Each create() builds a new Retrofit instance from the current baseUrl, with Gson for bodies and
 * RxJava call adapters so service methods can return Observables.
 */
package unnamed;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services against the server address held in {@link #baseUrl}, read from the
 * system property "pms.base.url" (this machine by default).
 */
public class ApiServiceFactory {

    private static String baseUrl = System.getProperty("pms.base.url", "http://127.0.0.1:8080/");

    /**
     * Affects only services created after the call; services already built keep the address they
     * were made with.
     */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static <T> T create(Class<T> service) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(service);
    }
}
