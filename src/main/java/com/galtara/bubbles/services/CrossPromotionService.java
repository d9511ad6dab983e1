/*
 * Fetches cross-promotion campaigns from the analytics server, downloads their images, keeps them
 * in local files with a JSON description in AppSettings, and picks which campaign and image to
 * show. init restores the saved campaigns, and calls initFromServer when nothing is saved, the
 * restore fails or the recache time has passed. A 200 response body goes to initFromJsonString,
 * which stores the probability and recache time, schedules the next refresh and rebuilds the
 * campaign list as images arrive. The static list loadedImagesCampaigns and the cursor idx are
 * shared by the selection methods, and getRandomPromo turns one campaign image into a link and a
 * displayable image.
 */
package com.galtara.bubbles.services;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.net.HttpRequestBuilder;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.aa;
import com.galtara.bubbles.AppSettings;
import com.galtara.bubbles.GameConfig;
import com.galtara.bubbles.ImageLoader;
import com.galtara.scene.AnimatedActor;
import com.galtara.scene.ResultCallback;

import java.io.FileNotFoundException;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public final class CrossPromotionService {
	private static final String TAG = "CrossPromotionService";

	/**
	 * Keys under which the probability, the serialized campaign list and the recache time are kept
	 * in AppSettings between runs.
	 */
	private static final String PROBABILITY_TAG = "CrossPromotionService_PROBABILITY";
	private static final String PROMO_MEMORY_CONFIG_TAG = "CrossPromotionService_PROMO_MEMORY_CONFIG";
	private static final String RECACHE_TIME_TAG = "CrossPromotionService_RECACHE_TIME";

	private final static String CROSS_PROMOTION_VER = "0.3";
	private final static String CROSS_PROMOTION_SERVER = GameConfig.analyticsUrl;
	/**
	 * This first value has no query string; initFromServer rebuilds it with version and language
	 * parameters before each request.
	 */
	private static String CROSS_PROMOTION_REQUEST = CROSS_PROMOTION_SERVER
			+ "/cross-promotion/" + AppInfo.getChannel();

	/**
	 * One campaign: its link, its weight, its downloaded images and per-image animation data,
	 * where rawData.get(i) describes imagesRaw.get(i).
	 */
	public static class CampaignOptions {
		public static final int ONE_IMAGE_ANIMATION = 1;
		public static final int MULTIPLE_IMAGE_ANIMATION = 2;
		
		private String targetUrl;
		private float probability;
		private Array<String> downloadFailed;
		private Array<Pixmap> imagesRaw;
		public Array<String> rawData;
		public String campaignName;
		private CampaignMemoryConfig relatedPromoConfig;
		
		public Array<String> tags;
		
		/**
		 * Builds options from one server campaign object and reports them asynchronously once
		 * every listed image has either loaded or failed. ad_probability must be present,
		 * campaign_name defaults to "None" and tags may be absent.
		 */
		public static void fromJson(JsonValue jsonCampaign, final ResultCallback<CampaignOptions> promoOptionsHandler){
			
			final CampaignOptions options = new CampaignOptions();
			options.targetUrl = jsonCampaign.getString("target_url");
			JsonValue xprob = jsonCampaign.get("ad_probability");
			if (xprob == null){
				throw new IllegalArgumentException("Named value not found: " + "ad_probability");
			}
			options.probability = xprob.asFloat();
			options.campaignName = jsonCampaign.getString("campaign_name", "None");
			
			options.imagesRaw = new Array<>();
			options.downloadFailed = new Array<>();
			options.tags = new Array<>();
			options.rawData = new Array<>();
			
			JsonValue xtags = jsonCampaign.get("tags");
			if (xtags != null){
				for (int i=0; i<xtags.size; i++) {
					options.tags.add(xtags.getString(i));			
				}				
			}

			final JsonValue jsonImages = jsonCampaign.get("images");
			// Each image is requested separately, so imagesRaw and rawData fill in the order the
			// callbacks run; every success appends to both, which keeps them paired.
			for (int i=0; i<jsonImages.size; i++){
				final int currentIndex = i;				
				
				ImageLoader.load(jsonImages.getString(i), new ResultCallback<Pixmap>() {					
					@Override
					public void onResult(Pixmap image, boolean loadSuccess) {
						if (loadSuccess) {
							options.imagesRaw.add(image); 
                            
                            String urlpath = jsonImages.getString(currentIndex);		
                            // The text between "DATA" and "END" in the URL is that image's
                            // animation data: "bannerDATA1_3_10_64_64END.png" gives
                            // "1_3_10_64_64". When neither marker is present, both indexes are -1
                            // and the entry is empty.
                            if(urlpath.indexOf("DATA") >= urlpath.indexOf("END")){
                            	 options.rawData.add(new String());
                            }else{
								try {

									options.rawData.add(urlpath.substring(urlpath.indexOf("DATA")+4, urlpath.indexOf("END")));
								} catch (Exception e) {
									options.rawData.add(new String());
									Breadcrumbs.leave(e);
									Analytics.logEvent("CrossPromotion", "Fail", "Parse image data", 1L);
									
									// In test mode the parse error propagates out of the callback;
									// otherwise the image is kept with an empty data entry.
									if (AppInfo.isTestMode()){
										throw e;
									}
								}

                            }

						} else {
							// Failed URLs are kept so that retryDownloadFailed can fetch them on a
							// later start.
							options.downloadFailed.add(jsonImages.getString(currentIndex));	
						}
						
						// Fires once, when successes plus failures reach the image count; success
						// means at least one image loaded. If the images array is empty, the
						// handler is never called.
						if( options.imagesRaw.size + options.downloadFailed.size == jsonImages.size){
							promoOptionsHandler.onResult(options, options.imagesRaw.size>0);
						}
						
					}
				});				
			}		
											
		}
		
		/**
		 * Rebuilds a campaign from its saved description, sharing the description's arrays instead
		 * of copying them, so changes made through the options appear when the description list is
		 * serialized again. A missing image file throws FileNotFoundException.
		 */
		public static CampaignOptions fromMemory(CampaignMemoryConfig relatedPromoConfig) throws FileNotFoundException {
			
			CampaignOptions options = new CampaignOptions();
			options.relatedPromoConfig = relatedPromoConfig;
			
			options.targetUrl = relatedPromoConfig.targetUrl;
			options.probability = relatedPromoConfig.probability;
			options.downloadFailed = relatedPromoConfig.unloadedUrls;
			options.campaignName = relatedPromoConfig.campaignName;
			options.rawData = relatedPromoConfig.rawData;
			options.tags = relatedPromoConfig.tags;
			
			options.imagesRaw = new Array<Pixmap>();
			// Images load in stored path order, which save wrote in imagesRaw order, so they pair
			// with rawData again.
			for (String localPath : relatedPromoConfig.imagesLocalPaths) {
				FileHandle localFileMemoryImage = Gdx.files.c(localPath);
				if( localFileMemoryImage.exists()){
					Pixmap image = com.badlogic.gdx.graphics.l.a.a(localFileMemoryImage);					
					options.imagesRaw.add(image);
				}else{
					throw new FileNotFoundException(localPath + " does not exists");
				}				
				
			}
			
			return options;
		}

		/**
		 * Result of getPromo: the link to open and the still or animated image to display.
		 */
		public class PromoOptions{
			private String targetUrl;
			private com.badlogic.gdx.scenes.scene2d.ui.c image;
			
			private PromoOptions(){
				
			}
			
			public com.badlogic.gdx.scenes.scene2d.ui.c getImage(){
				return image;
			}
			public String getTargetUrl(){
				return targetUrl;
			}
		}
		
		
		
		/**
		 * Turns one image into a PromoOptions: data selects a still image, a sprite-sheet
		 * animation (variant 1) or a multi-image animation (variant 2). Outside test mode, data
		 * that cannot be parsed makes this return null.
		 */
		private PromoOptions getPromo(int imageIndex){
			PromoOptions options = new PromoOptions();
			
			// do not do any parsing
			if (rawData == null || rawData.get(imageIndex)==null || rawData.get(imageIndex).isEmpty()){
				// no parsing -> no utm_campaign
				options.targetUrl = targetUrl;				
				// With no data the image is shown still, flipped vertically with linear filtering,
				// and the campaign link is used unchanged.
				Texture texture = new Texture(imagesRaw.get(imageIndex));
				texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
				TextureRegion region = new TextureRegion(texture);
				region.flip(false, true);
				options.image = new Image(region);			
				
			}else{
				try{
									
					// underscore separated: variant, spread number, frames per second, variant specific values
					String [] parcedRawData = rawData.get(imageIndex).split("_");
					
					String variant = parcedRawData[0];
					String spreadNumber = parcedRawData[1];
					String framesPerSecond = parcedRawData[2];
					
					// Appends an encoded utm_campaign parameter: campaign "spring" with data
					// "1_3_10_64_64" gets the value "spring_3".
					options.targetUrl = targetUrl+"%26utm_campaign%3D" + campaignName+"_"+spreadNumber;
					
					int variantNumber = Integer.parseInt(variant);					
					// A variant other than 1 or 2 matches no case, so the options keep the link
					// but have a null image.
					switch(variantNumber){
						case ONE_IMAGE_ANIMATION:

							// For "1_3_10_64_64" the sheet is cut into 64x64 frames played at 10
							// per second.
							String frameWidth = parcedRawData[3];
							String frameHeight = parcedRawData[4];
							
							Texture texture = new Texture(imagesRaw.get(imageIndex));
							texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
							Animation animation = animationFromTexture(frameWidth, frameHeight, framesPerSecond, texture);
							options.image = new AnimatedActor(animation);							
							
							break;
						case MULTIPLE_IMAGE_ANIMATION:
							
							// Fields after the third are indexes into imagesRaw used as extra
							// frames: "2_3_4_0_2" shows this image, then images 0 and 2, at 4
							// frames per second.
							int[] frameIndexes = new int[parcedRawData.length - 3];
							for (int i=3; i<parcedRawData.length; i++){
								frameIndexes[i-3] = Integer.parseInt(parcedRawData[i]);
							}
							
							texture = new Texture(imagesRaw.get(imageIndex));
							texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
							
							// With no extra indexes the image is shown still.
							if(frameIndexes.length > 0){
								Texture [] texturesArray = new Texture[frameIndexes.length];								
								for (int i=0; i<texturesArray.length; i++){
									texturesArray[i] = new Texture(imagesRaw.get(frameIndexes[i]));
									texturesArray[i].setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
								}
								
								Animation animationMulti = animationFromMultipleTextures(framesPerSecond, texture, texturesArray);
								options.image = new AnimatedActor(animationMulti);
								
							}else{					
								
								TextureRegion region = new TextureRegion(texture);
								
								region.flip(false, true);
								options.image = new Image(region);
								
							}
							
							break;
					}
				}catch (Exception ex){
					
					// Too few fields, a non-numeric field or a bad frame index all end up here;
					// the failing data is logged, it is rethrown in test mode, and otherwise the
					// caller receives null.
					Breadcrumbs.leave(new Exception("data is set wrong: " + rawData.get(imageIndex), ex));
					Analytics.logEvent("CrossPromotion", "Fail", "data is set wrong", 1L);
					
					if (AppInfo.isTestMode()){ 
						throw ex;
					}
					options = null;
					rawData.a(imageIndex, new String());
				}
			}
			
			
			return options;
			
			
		}
		
		
		/**
		 * Downloads the URLs that failed earlier. Each success adds the image and its data, drops
		 * the URL, writes the image to a new file under PROMO_FILES_DIR and records that path in
		 * the saved description before calling the handler. Failures are kept for the next start
		 * and never reach the handler. This relies on relatedPromoConfig, which only fromMemory
		 * sets.
		 */
		private void retryDownloadFailed(final ResultCallback<Pixmap> handler){
			
			for (final String urlPath: downloadFailed) {			
								
				ImageLoader.load(urlPath, new ResultCallback<Pixmap>() {
					@Override
					public void onResult(Pixmap image, boolean loadSuccess) {
						if (loadSuccess) {
							downloadFailed.removeValue(urlPath, false); 
							imagesRaw.add(image);
							rawData.add(urlPath.indexOf("DATA") < urlPath.indexOf("END") ? urlPath.substring(urlPath.indexOf("DATA")+4, urlPath.indexOf("END")) : new String());
							relatedPromoConfig.unloadedUrls
															.removeValue(urlPath, false);
							
							// save this image as a local file							
							String fileId = UUID.randomUUID().toString();
							com.badlogic.gdx.graphics.l.a.a(Gdx.files.c(PROMO_FILES_DIR + fileId), image);
							
							relatedPromoConfig.imagesLocalPaths.add(PROMO_FILES_DIR + fileId); 
							
							handler.onResult(image, true);
                          
                        }						
					}
				});
									
				
			}
			
			
		}
		
		public PromoOptions getRandomPromo(){
			// Picks an image uniformly: with three images, Math.random()*3 floors to 0, 1 or 2. At
			// least one image must be loaded.
			return getPromo((int) Math.floor(Math.random() * imagesRaw.size));
		}
		
		
		/**
		 * Directory for saved promo images; each file gets a random UUID name.
		 */
		private final static String PROMO_FILES_DIR = "/promo/";
		
		
		
		/**
		 * Writes every image to a new UUID-named file and returns a description that shares tags,
		 * rawData and the failed-URL list with these options. Paths follow imagesRaw order, so
		 * they pair with rawData.
		 */
		private CampaignMemoryConfig save(){
			CampaignMemoryConfig memoryConfig = new CampaignMemoryConfig();
			memoryConfig.targetUrl = targetUrl;
			memoryConfig.probability = probability;
			memoryConfig.imagesLocalPaths = new Array<>(); 
			memoryConfig.unloadedUrls = downloadFailed;
			memoryConfig.campaignName = campaignName;
			memoryConfig.tags = tags;
			memoryConfig.rawData = rawData;
			
			for (Pixmap image : imagesRaw){
				
				String fileId = UUID.randomUUID().toString();
				com.badlogic.gdx.graphics.l.a.a(Gdx.files.c(PROMO_FILES_DIR + fileId), image);
				
				memoryConfig.imagesLocalPaths.add(PROMO_FILES_DIR + fileId);				
			}	
			
			return memoryConfig;
		}
		
		
		/**
		 * Serializable snapshot of a campaign, with public fields and a no-arg constructor for
		 * libGDX Json; init and initFromJsonString store lists of these in AppSettings.
		 */
		public static class CampaignMemoryConfig{
			public String targetUrl;
			public float probability;
			public Array<String> imagesLocalPaths;
			public Array<String> unloadedUrls;
			public String campaignName;
			public Array<String> rawData;
			
			public Array<String> tags;
			
			public CampaignMemoryConfig(){
				
			}
			
			@Deprecated
			private void deleteImages(){
				for (String path : imagesLocalPaths){
					FileHandle image = Gdx.files.c(path);
					if (image.type == FileType.Classpath) {
						throw new GdxRuntimeException("Cannot delete a classpath file: " + image.file);
					}
					if (image.type == FileType.Internal) {
						throw new GdxRuntimeException("Cannot delete an internal file: " + image.file);
					}
					image.file().delete();
				}
				imagesLocalPaths.clear();				
			}
		}
				
		
		
		
	}
	
	/**
	 * Campaigns ready to show, filled by init from storage or by initFromJsonString as downloads
	 * finish.
	 */
	private static Array<CampaignOptions> loadedImagesCampaigns = new Array<>();
	
	/**
	 * Read once, at class load, from GameConfig.
	 */
	private static boolean enabled = GameConfig.crossPromotionEnabled;
	/**
	 * Stays 0, which keeps isEnabled false, until init or initFromJsonString sets it.
	 */
	private static float adsProbability = 0;
	/**
	 * Cursor for getNextCampaign, kept across calls so that successive calls rotate through the
	 * list.
	 */
	private static int idx = 0;
	
	private static long cacheTime = 0;
	
	/* API Methods*/
	
	
	public static Animation animationFromMultipleTextures(String framesPerSecond, Texture mainTexture, Texture... textures) {
		// The main texture is the first frame, followed by each extra texture. Every frame is
		// flipped vertically, and each frame lasts 1/fps seconds ("4" gives 0.25 s), looping.
		Array<TextureRegion> simpleFramesArray = new Array<TextureRegion>();
		simpleFramesArray.add(new TextureRegion(mainTexture));
		
		for (int i=0; i<textures.length; i++) {	
			simpleFramesArray.add(new TextureRegion(textures[i]));
		}
		
		for (TextureRegion frame : simpleFramesArray) {
			frame.flip(false, true);
		}
		
		float frameDuration = 1 / Float.parseFloat(framesPerSecond);
        return new Animation(frameDuration, simpleFramesArray, Animation.PlayMode.LOOP);
    }
	
	public static Animation animationFromTexture(String frameWidth, String frameHeight, String framesPerSecond, Texture texture) {
		// Cuts the texture into a grid of frameWidth x frameHeight tiles; a 256x128 sheet with
		// 64x64 frames gives 2 rows of 4.
		TextureRegion[][] frames = TextureRegion.split(texture, Integer.parseInt(frameWidth), Integer.parseInt(frameHeight));
		Array<TextureRegion> simpleFramesArray = new Array<TextureRegion>();

		// Frames are added row by row, left to right, so a 2x4 grid becomes 8 frames in reading
		// order, each flipped vertically below.
		for (int i = 0; i < frames.length; i++) {
			for (int j = 0; j < frames[0].length; j++) {
				simpleFramesArray.add(frames[i][j]);
			}
		}
		
		for (TextureRegion frame : simpleFramesArray) {
			frame.flip(false, true);
		}

        float frameDuration = 1 / Float.parseFloat(framesPerSecond);
        return new Animation(frameDuration, simpleFramesArray, Animation.PlayMode.LOOP);
    }
	
	/** Cycles through the loaded campaigns, preferring one that carries the requested tag. */
	public static CampaignOptions getNextCampaign(String requestedTag){		
		// Scans at most one full cycle starting from the cursor. With 3 campaigns and idx 4 it
		// checks indexes 1, 2 and 0; if none has the tag, the fallback returns index 1 and leaves
		// idx at 8.
		if (loadedImagesCampaigns.size != 0){
			
			final int start = idx % loadedImagesCampaigns.size;
			
			do {
				CampaignOptions campaignOptions = loadedImagesCampaigns.get(idx++ % loadedImagesCampaigns.size);
				if (campaignOptions.tags.contains(requestedTag, false)) {
					return campaignOptions;
				}
			} while (idx % loadedImagesCampaigns.size != start) ;
			
			// return any
			return loadedImagesCampaigns.get(idx++ % loadedImagesCampaigns.size);
		}else{
			// An empty list gives null.
			return null;
		}		
	}
	
	public static CampaignOptions getRandomCampaign(){		
		return getRandomCampaign("default");	
	}	
	
	public static CampaignOptions getRandomCampaign(String requestedTag){		
		// The tag "default" admits every campaign; any other tag admits only campaigns that list
		// it.
		Array<CampaignOptions> options = new Array<>();
		for (CampaignOptions campaignOptions : loadedImagesCampaigns) {
			if (!campaignOptions.tags.contains(requestedTag, false) && !requestedTag.equals("default"))
				continue;
			
			options.add(campaignOptions);
		}
		
		double probabilitySum = 0;
		for (CampaignOptions campaignOptions : options) {
			probabilitySum += campaignOptions.probability;
		}
		
		// Weighted pick: with weights 1 and 3 the sum is 4, so r below 1 returns the first
		// campaign (25%) and anything else returns the second. No candidates give null. If every
		// candidate has weight 0, the first is returned, since r is 0 and 0 <= 0.
		double r = Math.random() * probabilitySum;
	    for (CampaignOptions campaignOptions: options) {
	        r -= campaignOptions.probability;
	        if (r <= 0) 
	        	return campaignOptions;
	    }
	    
	    return null;
	}

	public static void init() {
		
		final Json json = new Json();
		json.d = true;
		
		// A saved list means an earlier run downloaded campaigns; without one, only the server
		// step below runs.
		String promoCampaingsJson = AppSettings.getInstance().getString(PROMO_MEMORY_CONFIG_TAG, null);
		
		if (promoCampaingsJson != null){
			try {					
					cacheTime = AppSettings.getInstance().getLong(RECACHE_TIME_TAG);
					adsProbability = AppSettings.getInstance().getFloat(PROBABILITY_TAG);
			
					final Array<CampaignOptions.CampaignMemoryConfig> savedCampaigns = json.readValue(Array.class, CampaignOptions.CampaignMemoryConfig.class, new JsonReader().parse(promoCampaingsJson));

					for (CampaignOptions.CampaignMemoryConfig promoConfig  : savedCampaigns) {
						// Loading the stored images can throw, which sends control to the catch
						// below.
						CampaignOptions options = CampaignOptions.fromMemory(promoConfig);
						
						loadedImagesCampaigns.add(options);
						
						// Retried images are saved back only while the cache period is still
						// running.
						final long recacheTime = AppSettings.getInstance().getTimestamp(RECACHE_TIME_TAG);
						options.retryDownloadFailed(new ResultCallback<Pixmap>() {
							
							@Override
							public void onResult(Pixmap image, boolean loadSuccess) {
								
									// if period matches, save image urls
									if (System.currentTimeMillis() < recacheTime) {
									
										// Serializes the whole restored list; it shares arrays
										// with the options, so the new image path and the shorter
										// failed-URL list are stored.
										AppSettings.getInstance().putString(PROMO_MEMORY_CONFIG_TAG, json.toJson(savedCampaigns, Array.class, CampaignOptions.CampaignMemoryConfig.class));
										AppSettings.getInstance().save();
										
									} 
									
								}
						});					
					}
			
				} catch (Exception ex) {
					// Any failure while restoring goes straight to the server, and the return
					// skips the check below so only one request is sent.
					initFromServer();
					return;
				} 
		}
		
		// Even after a successful restore, an expired recache time starts a refresh; the restored
		// campaigns stay listed until initFromJsonString clears them.
		if ( System.currentTimeMillis() >= AppSettings.getInstance().getTimestamp(RECACHE_TIME_TAG)
				|| promoCampaingsJson == null){ 
																			
			initFromServer();
			
		}	
	}
	
	/**
	 * Applies one server response: stores the overall probability and the next recache time,
	 * schedules the next refresh, discards the saved campaigns, then rebuilds the list as each
	 * campaign's images finish.
	 */
	public static void initFromJsonString(String jsonString) { 
		JsonValue root = new JsonReader().parse(jsonString);
		// A missing all_probability gives 0, which turns isEnabled off.
		adsProbability = root.getFloat("all_probability", 0f);

		JsonValue cacheTimeJson =  root.get("cache_time");
		// The period is at least one day: an absent cache_time becomes 86,400,000, and so does a
		// value of 3,600,000.
		cacheTime = Math.max( cacheTimeJson!=null && cacheTimeJson.n() ? cacheTimeJson.asLong() : 0, CacheIntervals.ONE_DAY );
																				
		long recacheTime = System.currentTimeMillis() + cacheTime;
		
		// Stored so that init in a later run can tell whether the saved campaigns have expired.
		AppSettings.getInstance().putLong(RECACHE_TIME_TAG, recacheTime);
		AppSettings.getInstance().putFloat(PROBABILITY_TAG, adsProbability);					
		AppSettings.getInstance().save();

		final Timer timer = new Timer();
		TimerTask task = new TimerTask() {
		    public void run() {
		        timer.cancel();
		        initFromServer();
		    }
		};

		// A new Timer thread is started on each call, refreshes from the server when the period
		// ends and then stops.
		timer.schedule(task, cacheTime);
		
		
		/* 
		 * Iterate intro promo configs
		 */
		
		final Array<CampaignOptions.CampaignMemoryConfig> campaignDetails = new Array<>();

		// A separate Json instance writes the new list; campaignDetails collects descriptions in
		// the order the callbacks run.
		final Json json = new Json();
		
		// The game thread reads the list and the image callbacks fill it there, so it is cleared there too.
		Gdx.app.a(new Runnable() {
			public void run() {
				loadedImagesCampaigns.clear();
			}
		});
		
		try {				

			String promoCampaingsJson = AppSettings.getInstance().getString(PROMO_MEMORY_CONFIG_TAG, null);
			
			if (promoCampaingsJson != null){
				// clear the previously cached promo images
				FileHandle promoDir = Gdx.files.c(CampaignOptions.PROMO_FILES_DIR);
				if (promoDir.type == FileType.Classpath) {
					throw new GdxRuntimeException("Cannot delete a classpath file: " + promoDir.file);
				}
				if (promoDir.type == FileType.Internal) {
					throw new GdxRuntimeException("Cannot delete an internal file: " + promoDir.file);
				}
				FileHandle.a(promoDir.file(), false);
				// The saved list is removed as well, so a later init finds nothing to restore
				// until new campaigns are stored.
				AppSettings.getInstance().remove(PROMO_MEMORY_CONFIG_TAG);
				AppSettings.getInstance().save();
			}
			
		} catch (aa e) {
			// On this error the saved list is still removed, as on the normal path.
			AppSettings.getInstance().remove(PROMO_MEMORY_CONFIG_TAG);
			AppSettings.getInstance().save();
		} 
		
		
		// The response must contain an "ads" array, and each entry is handed to fromJson.
		JsonValue xCampaigns = root.get("ads");
		for (int i = 0; i < xCampaigns.size; i++) {	
			CampaignOptions.fromJson(xCampaigns.get(i), new ResultCallback<CampaignOptions>() {
				@Override
				public void onResult(CampaignOptions promoOptions, boolean success) {
					// Campaigns with no loaded image are dropped.
					if (success) {
						loadedImagesCampaigns.add(promoOptions);		
						campaignDetails.add(promoOptions.save());					
							
						// The full list is rewritten after each campaign, so storage holds every
						// campaign finished so far.
						AppSettings.getInstance().putString(PROMO_MEMORY_CONFIG_TAG, json.toJson(campaignDetails, Array.class, CampaignOptions.CampaignMemoryConfig.class));														
						AppSettings.getInstance().save();
					} 
				}
			});						
			
		}
	}
	
	public static void initFromServer() {
		// When GameConfig.crossPromotionEnabled is false, nothing is requested.
		if (GameConfig.crossPromotionEnabled) {
			
			// The language is the part of the default locale before "_".
			CROSS_PROMOTION_REQUEST = GameConfig.analyticsUrl +"/cross-promotion/"+AppInfo.getChannel()					
					+"?ver="+CROSS_PROMOTION_VER+"&app-ver="+AppInfo.getProvider().getVersionCode()+"&sdk-ver="+AppInfo.getProvider().getSdkVersion()
					+"&lang="+Locale.getDefault().toString().split("_")[0];

			// With the default AppInfo provider the query reads ver=0.3&app-ver=-1&sdk-ver=-1, and
			// a locale of en_US adds lang=en.
			final HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder();
			httpRequestBuilder.newRequest();
			Net.HttpRequest request = httpRequestBuilder.method("GET").url(CROSS_PROMOTION_REQUEST)
					.header("Content-Type", "text/plain").build();

			Gdx.app.log(TAG, "Requesting cross promotion configurations");
			Gdx.net.sendHttpRequest(request, new Net.HttpResponseListener() {
				@Override
				public void handleHttpResponse(Net.HttpResponse response) {				
					// A non-200 response is logged and its body is not parsed.
					if (response.getStatus().statusCode != 200){
						Gdx.app.log(TAG, "Http error code:"+response.getStatus().statusCode);
						return;
					}
					
					initFromJsonString(response.getResultAsString());					
															

				}

				@Override
				public void failed(final Throwable t) {
					// Failures are only logged; nothing here schedules a retry.
					Gdx.app.log(TAG, "Http exception:",
							t);
				}

				public void cancelled() {
				}
			});
		}
	}	
	
	public static boolean isEnabled() {
		// Needs both the config flag and a positive probability; before anything is loaded the
		// probability is 0.
		return enabled && adsProbability > 0;
	}



}
