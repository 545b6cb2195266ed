package fendevik.studio.wiseanswer.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Класс для загрузки и воспроизведения звуковых эффектов
 */

public class SoundManager {
	public static final int BTN_CLICK = 1;
	public static final int TOSS_COINS = 2;

	private static SoundManager instance = null;
	private Context context;

	/** SoundPool */
	private SoundPool mSoundManagerPool;
	/** ID и список звуков */
	private HashMap mSoundManagerPoolMap;
	/** AudioManager для получения текущего состояния аудио */
	private AudioManager audioManager;
	/**
	 * Gates every PlaySound call. Changed only through SetPlayState.
	 */
	private boolean Play = true; // общий неплохо бы настройку

	private SoundManager(Context context) {
		this.context = context;
		// At most 10 sounds play at once on the music stream.
		mSoundManagerPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		mSoundManagerPoolMap = new HashMap();
		audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
	}

	public static void init(Context context) {
		instance = new SoundManager(context);
	}

	static public SoundManager getInstance() {
		return SoundManager.instance;
	}

	/** Add a new Sound to the SoundPool */
	public void AddSound(int index, int SoundID) {
		// The sample loads asynchronously. The map stores the pool's sample id under the caller's
		// index.
		mSoundManagerPoolMap.put(index, mSoundManagerPool.load(context, SoundID, 1));
	}

	/** Play a Sound with the given volume */
	public void PlaySound(int index, float volume) {
		if (Play)
			mSoundManagerPool.play((Integer) mSoundManagerPoolMap.get(index), volume, volume, 0, 0, 1);
	}

	/** Play a Sound at the maximum music stream volume */
	public void PlaySound(int index) {
		if (Play) {
			float def_volume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

			mSoundManagerPool.play((Integer) mSoundManagerPoolMap.get(index), def_volume, def_volume, 0, 0, 1);
		}
	}

	public void Destroy(){
		Iterator itr = mSoundManagerPoolMap.entrySet().iterator();
	    while(itr.hasNext()){
	    	Map.Entry e = (Map.Entry) itr.next();
	    	// Unloads every sample before release.
	    	mSoundManagerPool.unload((Integer)e.getValue());
	    }
	    
		// After this the pool cannot play, yet getInstance still returns this object until init is
		// called again.
		mSoundManagerPool.release();
		mSoundManagerPoolMap.clear();
		audioManager = null;
	}
	
	public void SetPlayState(boolean flag){
		Play = flag;
	}
	
	public boolean GetPlayState(){
		return Play;
	}
}
