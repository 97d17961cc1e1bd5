/*
 * Retrofit interface for the forum's HTTP API. Each method maps to one relative endpoint and
 * returns an unsent Call; the caller executes or enqueues it and gets the body converted into the
 * named response model. Most reads are GETs keyed by a language code plus an id. Writes are POSTs
 * carrying a serialized request object, and sendImage uploads a picture as a multipart form: a
 * file part plus filename and id text parts.
 */
package com.fentador.mobile.mongolianbankersassociation.Constants;

import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.AboutResponse;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.AgendaDetailResponse;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.AgendasResponse;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.AgendasResponseV2;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.AskRequest;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.AskResponse;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.AttendeeDetailResponse;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.AttendeeResponse;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.ContentListResponse;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.ContentResponse;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.EditProfileRequest;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.EditProfileResponse;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.EventResponse;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.EventUpcomingResponse;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.ExhibitorDetailResponse;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.ExhibitorResponse;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.LoginResponse;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.PartnerDetailResponse;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.PartnerResponce;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.PhotoResponse;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.PresentationResponse;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.ReviewRequest;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.ReviewResponse;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.SpeakerResponse;
import com.fentador.mobile.mongolianbankersassociation.Models.ServerModels.UploadResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so Retrofit resolves them under the base URL's path. Retrofit
 * rejects a base URL that lacks a trailing slash; Constants.serverUrl ends with one.
 */
public interface ServerPath {

    //GET
    @GET("events")
    Call<EventResponse> totalEvent(@Query("lang") String lang,
                                   @Query("page") int page);

    /**
     * Query parameters are appended in declaration order, so getContent("en", 7) requests
     * content_detail?lang=en&id=7. A null lang is left out of the URL, while int parameters are
     * always sent.
     */
    @GET("content_detail")
    Call<ContentResponse> getContent(@Query("lang") String lang,
                                     @Query("id") int content_id);


    /**
     * Builds the same request as getContent and decodes into the same ContentResponse.
     */
    @GET("content_detail")
    Call<ContentResponse> getContentV2(@Query("lang") String lang,
                                     @Query("id") int content_id);

    @GET("contents")
    Call<ContentListResponse> getContentList(@Query("lang") String lang,
                                             @Query("type") int type);

    /**
     * Takes only the language, so the server alone decides which event is returned.
     */
    @GET("upcoming_event")
    Call<EventUpcomingResponse> upComingEvent(@Query("lang") String lang);

    /**
     * Takes the id before lang, unlike its neighbours, so positional callers must follow this
     * order.
     */
    @GET("about")
    Call<AboutResponse> aboutForum(@Query("id") int about_id,
                                   @Query("lang") String lang);

    /**
     * event_id goes out under the generic query name id; Java parameter names never reach the
     * server.
     */
    @GET("photos")
    Call<PhotoResponse> getPhoto(@Query("lang") String lang,
                                 @Query("id") int event_id);

    @GET("attendees")
    Call<AttendeeResponse> attendeeList(@Query("lang") String lang,
                                        @Query("id") int event_id);

    /**
     * Sends three separate ints under the names id, event_id and my_id; all three are always
     * present because int can't be null.
     */
    @GET("attendee_detail")
    Call<AttendeeDetailResponse> attendeeDetailList(@Query("lang") String lang,
                                                    @Query("id") int id,
                                                    @Query("event_id") int attendee_event_id,
                                                    @Query("my_id") int my_id);

    @GET("agendas")
    Call<AgendasResponse> agendaList(@Query("lang") String lang,
                                     @Query("id") int event_id);

    /**
     * Its id is an agenda id, whereas agendaList sends an event id under the same query name.
     */
    @GET("agenda_detail")
    Call<AgendaDetailResponse> adendaDetailList(@Query("lang") String lang,
                                                @Query("id") int agenda_id);

    /**
     * Same query as agendaList, sent to agendas_v2 and decoded into its own response model, so the
     * two shapes can differ.
     */
    @GET("agendas_v2")
    Call<AgendasResponseV2> agendaListV2(@Query("lang") String lang,
                                         @Query("id") int event_id);

    @GET("partners")
    Call<PartnerResponce> partnerList(@Query("lang") String lang,
                                      @Query("id") int event_id);

    @GET("partner_detail")
    Call<PartnerDetailResponse> partnerDetailList(@Query("lang") String lang,
                                                  @Query("id") int partner_id);

    @GET("speakers")
    Call<SpeakerResponse> speakerList(@Query("lang") String lang,
                                      @Query("id") int event_id);

    /**
     * Keyed by a speaker id rather than an event id.
     */
    @GET("presentations")
    Call<PresentationResponse> presentationList(@Query("lang") String lang,
                                                @Query("id") int speaker_id);

    /**
     * Login is a GET, so the attendee id and email travel in the URL's query string.
     */
    @GET("login")
    Call<LoginResponse> login(@Query("lang") String lang,
                              @Query("id") int attendee_id,
                              @Query("email") String email);

    @GET("exhibitors")
    Call<ExhibitorResponse> exhibitorList(@Query("lang") String lang,
                                          @Query("id") int event_id);

    @GET("exhibitor_detail")
    Call<ExhibitorDetailResponse> exhibitorDetailList(@Query("lang") String lang,
                                                      @Query("id") int exhibitor_id);

    /**
     * hide is an int rather than a boolean, so the caller picks the numeric value sent; the reply
     * reuses AskResponse.
     */
    @GET("hide_email")
    Call<AskResponse> hideEmail(@Query("id") int id,
                                @Query("hide") int num);


    /**
     * Mirrors hideEmail for the phone number, with the same query names.
     */
    @GET("hide_phone")
    Call<AskResponse> hidePhone(@Query("id") int id,
                                @Query("hide") int num);

    //POST
    @Multipart
    @POST("uploadpicture/")
    Call<UploadResponse> sendImage(@Part MultipartBody.Part image,
                                   @Part("filename") RequestBody name,
                                   @Part("id") RequestBody id);

    @POST("ask/")
    Call<AskResponse> sendCommentAndRate(@Body AskRequest Ask);

    @POST("edit_profile/")
    Call<EditProfileResponse> editProfile(@Body EditProfileRequest edit);

    /**
     * Uses its own request and response models, separate from the ask endpoint.
     */
    @POST("review/")
    Call<ReviewResponse> sendRate(@Body ReviewRequest review);
}
