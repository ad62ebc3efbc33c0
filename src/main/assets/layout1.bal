# type name event parent left top width height visible colour text (sizes in dip on a 320 x 480 screen)
Panel actionbar actionbar - 0 0 320 56 1 #FF90CAF9
Label tit title actionbar 56 0 208 56 1 - 
Label vol vol actionbar 0 0 56 56 1 - 
Label heart heart actionbar 264 0 56 56 1 - ♥
Label label1 label1 - 0 56 320 24 1 -
Panel panel panel - 0 0 320 480 0 #E0000000
ImageView imageview1 imageview1 panel 20 20 280 360 1 -
Panel panel1 panel1 panel 20 396 280 70 1 -
Panel panel2 panel2 panel1 0 0 280 4 1 #FFFFFFFF
Button button1 button1 panel1 0 14 135 56 0 - Set as wallpaper
Button button2 button2 panel1 145 14 135 56 0 - Share
Button button3 button3 panel 60 406 200 50 1 - Unlock
ProgressBar progressbar1 progressbar1 panel 20 420 280 16 0 -
