/*
 * Ties one game creature to a Box2D dynamic body and an animated sprite drawn on a GameLayer, and
 * also holds plain stat fields. createSprite builds the body and a square fixture whose user data
 * points back to this bean. It also creates a sprite whose sheet and animation are picked from
 * flag and the layer's level. It stores the layer and fixture, so getX, getY, destry and addDa
 * only work after it has run, and setFlag must be called before it to affect which sheet is
 * chosen.
 */
package com.cysarix.hua.wormwar.mode;

import android.util.Log;

import com.wiyun.engine.afcanim.MWSprite;
import com.wiyun.engine.box2d.collision.PolygonShape;
import com.wiyun.engine.box2d.dynamics.Body;
import com.wiyun.engine.box2d.dynamics.BodyDef;
import com.wiyun.engine.box2d.dynamics.Fixture;
import com.wiyun.engine.box2d.dynamics.FixtureDef;
import com.wiyun.engine.library.R;
import com.wiyun.engine.types.WYRect;
import com.cysarix.hua.wormwar.interf.BeanAbsrate;
import com.cysarix.hua.wormwar.layer.GameLayer;

/***怪物bean**/
public class SpriteBean extends BeanAbsrate{
	public static final int SPRITE_LIFE=10;
	/**
	 * Half side length in meters passed to setAsBox, so the body's box is 1 meter square; the same
	 * value scales the sprite.
	 */
	public static final float BOX_W=0.5f;
	private int id;
	private int lifeValue;//生命值
	private int agility;//敏捷
	private int attackForce;
	private int defense;
	/**
	 * Set by createSprite; its body supplies the position and is what destry removes from the
	 * world.
	 */
	Fixture fixture;
	boolean isUser=false;
	private GameLayer layer;
	private float Linear_x,Linear_y;
	/**
	 * Read by createSprite: -1 or -4 selects the second sprite sheet and list, and any other value
	 * selects the first.
	 */
	private int flag;
	private MWSprite sprite;
    
	public MWSprite getSprite() {
		return sprite;
	}
	public void setSprite(MWSprite sprite) {
		this.sprite = sprite;
	}
	public boolean isAttack() {
		return false;
	}
	public void createSprite(GameLayer mlayer,float x,float y,float Linear_x,float Linear_y,int groupid) {
	layer=mlayer;
	this.Linear_x=Linear_x;
	this.Linear_y=Linear_y;
	BodyDef bd=BodyDef.make();
	bd.setType(2);//动态刚体
	bd.setLinearVelocity(Linear_x, Linear_y);
	bd.setPosition(x, y);
	Body body=mlayer.mWorld.createBody(bd);
	// The definition only serves as a template, so it is freed once the body exists.
	bd.destroy();
	PolygonShape box=PolygonShape.make();
	box.setAsBox(BOX_W, BOX_W);
	FixtureDef fd=FixtureDef.make();
	fd.setShape(box);
	fd.setDensity(1);
	fd.setFilterGroupIndex(groupid);
	fixture=body.createFixture(fd);
	// Lets contact handling get from a colliding fixture back to this bean.
	fixture.setUserData(this);
	fd.destroy();
	// The level picks the animation index in either sheet: up to 3 gives 0, 4 to 6 gives 1, 7 to 9
	// gives 2, and above 9 gives 3. For example, flag -4 at level 5 uses the second sheet with
	// index 1.
	if(flag==-1||flag==-4){
		if(layer.levelbean.level<=3){
		sprite=MWSprite.make(R.raw.sprite2, 0, mlayer.spriteList2);
		}else if(layer.levelbean.level<=6){
			sprite=MWSprite.make(R.raw.sprite2, 1, mlayer.spriteList2);
		}else if(layer.levelbean.level<=9){
			sprite=MWSprite.make(R.raw.sprite2, 2, mlayer.spriteList2);
		}else{
			sprite=MWSprite.make(R.raw.sprite2, 3, mlayer.spriteList2);
		}
	}else{
		if(layer.levelbean.level<=3){
			sprite=MWSprite.make(R.raw.sprite1, 0, mlayer.spriteList);
		}else if(layer.levelbean.level<=6){
			sprite=MWSprite.make(R.raw.sprite1, 1, mlayer.spriteList);
		}else if(layer.levelbean.level<=9){
			sprite=MWSprite.make(R.raw.sprite1, 2, mlayer.spriteList);
		}else{
			sprite=MWSprite.make(R.raw.sprite1, 3, mlayer.spriteList);
		}
	}
	sprite.setShouldLoop(true);
	// The body position is in meters; OMeter2Pix converts it to layer pixels.
	sprite.setPosition(mlayer.OMeter2Pix*x, mlayer.OMeter2Pix*y);
	sprite.setUnitInterval(0.08f);
	if(Linear_x>0){
		sprite.setFlipY(true);
	}
	mlayer.addChild(sprite);
	WYRect r=sprite.getFrameRect();
	// Each scale is OMeter2Pix divided by the frame's maxX or maxY, times BOX_W; with 32 and a
	// frame maxX of 64 that is 32 / 64 * 0.5 = 0.25.
	sprite.setScaleX(mlayer.OMeter2Pix/r.maxX()*BOX_W);
	sprite.setScaleY(mlayer.OMeter2Pix/r.maxY()*BOX_W);	
	
	}
	/**
	 * Removes the body from the physics world first, then removes the sprite from the layer if one
	 * was made.
	 */
	public void destry(GameLayer mlayer){
		mlayer.mWorld.destroyBody(fixture.getBody());
		if(sprite!=null){
			mlayer.removeChild(sprite, false);
		}
		
	}
	/**
	 * Reads the physics body rather than the sprite, so the value is in meters.
	 */
	public float getX(){
	return fixture.getBody().getPosition().x;
	}
	public float getY(){
		return fixture.getBody().getPosition().y;
	}
	public void destroy(){
		
	}
	/**
	 * Only life gets a starting value here; agility, attack force and defense stay 0 until set.
	 */
	public SpriteBean(int id){
		this.id=id;
		lifeValue=SPRITE_LIFE;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getLifeValue() {
		return lifeValue;
	}
	public void setLifeValue(int lifeValue) {
		this.lifeValue = lifeValue;
	}
	public int getAgility() {
		return agility;
	}
	public void setAgility(int agility) {
		this.agility = agility;
	}
	public int getAttackForce() {
		return attackForce;
	}
	public void setAttackForce(int attackForce) {
		this.attackForce = attackForce;
	}
	public int getDefense() {
		return defense;
	}
	public void setDefense(int defense) {
		this.defense = defense;
	}
	
	public int getFlag() {
		return flag;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}
	public float getLinear_x() {
		return Linear_x;
	}
	public void setLinear_x(float linear_x) {
		Linear_x = linear_x;
	}
	public float getLinear_y() {
		return Linear_y;
	}
	public void setLinear_y(float linear_y) {
		Linear_y = linear_y;
	}
	public boolean isUser() {
		return isUser;
	}
	public void setUser(boolean isUser) {
		this.isUser = isUser;
	}
	/**
	 * Adds an effect at the sprite's current pixel position to the layer's list.
	 */
	public void addDa() {
		Log.i("bt", "addda start");
		layer.dadoulist.add(new DaDouTexiao(layer, sprite.getPositionX(), sprite.getPositionY()));
		
	}
	
}
