package com.dalretro.android.dwstadium.dto;

/**
 * This class stores information regarding the shop location
 * It's basically the pojo class for list of shop that contain the x-coordinate, y-coordinate 
 * and shop number
 *
 */
public class ShopLocation {
   /**
    * Instance variable storing the shop number 
    */
   private String shopNumber;
   /**
    * Instance variable storing the x-coordinate of the shop
    */
   private int shopXCoordinate;
   /**
    * Instance variable storing the y-coordinate of the shop
    */
   private int shopYCoordinate;

   
   
   /**
 * @return the shopXCoordinate
 */
public int getShopXCoordinate() {
	// Coordinates are primitive ints, so an instance whose setters were never called reports 0 for
	// both.
	return shopXCoordinate;
}
/**
 * @param shopXCoordinate the shopXCoordinate to set
 */
public void setShopXCoordinate(int shopXCoordinate) {
	this.shopXCoordinate = shopXCoordinate;
}
/**
 * @return the shopYCoordinate
 */
public int getShopYCoordinate() {
	return shopYCoordinate;
}
/**
 * @param shopYCoordinate the shopYCoordinate to set
 */
public void setShopYCoordinate(int shopYCoordinate) {
	this.shopYCoordinate = shopYCoordinate;
}
/**
 * @return the shopNumber
 */
public String getShopNumber() {
	// Null until setShopNumber is called.
	return shopNumber;
}
/**
 * @param shopNumber the shopNumber to set
 */
public void setShopNumber(String shopNumber) {
	this.shopNumber = shopNumber;
}
   
     
}
